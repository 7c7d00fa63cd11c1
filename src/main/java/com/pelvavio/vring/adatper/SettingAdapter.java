/*
 * Shows a single settings row that, when tapped, shows a short toast with the version string
 * passed to the constructor, prefixed with "V ". Each holder inflates the row layout, and binding
 * only sets the click listener, so the row's views keep their layout defaults.
 */
package com.pelvavio.vring.adatper;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;

public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.MoreSettingViewHolder> {


    /**
     * Stored once by the constructor and read on every click.
     */
    private String versionName;

    public SettingAdapter(String versionName) {
        this.versionName = versionName;
    }


    @NonNull
    @Override
    public MoreSettingViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_setting, viewGroup, false);
        return new MoreSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreSettingViewHolder moreSettingViewHolder, int i) {
        moreSettingViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "V " + versionName, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the data.
        return 1;
    }

    static class MoreSettingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_close)
        ImageView mIvClose;

        MoreSettingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
