/*
 * Shows a fixed two-row settings menu built from two parallel arrays, one for icons and one for
 * labels. The row count comes from the label array. Tapping row 0 starts the permission screen
 * straight from the view's context. Tapping row 1 starts the more-settings screen through the
 * fragment with request code 3, so the result goes back to that fragment.
 */
package com.pelvavio.vring.adatper;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.MoreSettingsActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.fragment.UserFragment;

public class UserSettingAdapter extends RecyclerView.Adapter {

    private UserFragment mUserFragment;

    public UserSettingAdapter(UserFragment mUserFragment) {
        this.mUserFragment = mUserFragment;
    }

    /**
     * The arrays are parallel and indexed by position. setIcon needs at least as many entries as
     * setName, because getItemCount uses setName's length.
     */
    int[] setIcon = new int[]{R.drawable.user_setting, R.drawable.more_setting};
    String[] setName = new String[]{"权限设置", "更多设置"};

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user, parent, false);
        return new SettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns SettingViewHolder, so this cast holds.
        SettingViewHolder settingHolder = (SettingViewHolder) holder;
        settingHolder.mIvSetIcon.setImageResource(setIcon[position]);
        settingHolder.mTvSetName.setText(setName[position]);
        settingHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // position is captured when the row is bound. Since the list never changes, it
                // still points to the same row when tapped.
                switch (position) {
                    case 0:
                        intent.setClass(v.getContext(), PermissionActivity.class);
                        v.getContext().startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(v.getContext(), MoreSettingsActivity.class);
                        // Started through the fragment so the result reaches the fragment's
                        // onActivityResult under request code 3.
                        mUserFragment.startActivityForResult(intent, 3);
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return setName.length;
    }

    static class SettingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_set_icon)
        ImageView mIvSetIcon;
        @BindView(R.id.tv_set_name)
        TextView mTvSetName;
        @BindView(R.id.iv_enter)
        ImageView mIvEnter;

        SettingViewHolder(View view) {
            super(view);
            // itemView is the view passed to super, so this binds against the inflated item_user
            // row.
            ButterKnife.bind(this, itemView);
        }
    }
}
