/*
 * Shows search results as a list of titled rows, each opening the preview screen for its item when
 * tapped. Results arrive through addData, which swaps in a new list and redraws every row; until
 * then the list is empty.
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
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before the first results arrive; addData replaces
     * this reference.
     */
    private List<SearchEntity.ResultListBean> mResultListBeans = new ArrayList<>();

    @NonNull
    @Override
    public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_list, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchViewHolder searchViewHolder, final int position) {
        searchViewHolder.mTvSearchName.setText(mResultListBeans.get(position).getMultimediaTitle());
        searchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PreviewVideoActivity.class);
                intent.putExtra("multimediaId", mResultListBeans.get(position).getMultimediaId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list passed to addData is shown as no results.
        return mResultListBeans == null ? 0 : mResultListBeans.size();
    }

    /**
     * Replaces the whole list rather than appending to it; notifyDataSetChanged then rebinds every
     * visible row.
     */
    public void addData(List<SearchEntity.ResultListBean> resultListBeans) {
        mResultListBeans = resultListBeans;
        notifyDataSetChanged();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_search_name)
        TextView mTvSearchName;

        SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
