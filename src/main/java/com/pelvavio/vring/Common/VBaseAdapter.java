/*
 * Provides one block of identical placeholder rows for a vlayout DelegateAdapter. The LayoutHelper
 * passed in decides how the block is arranged. Each row inflates R.layout.item_home_base and is
 * sized from one shared LayoutParams template.
 */
package com.pelvavio.vring.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelvavio.vring.R;

public class VBaseAdapter extends DelegateAdapter.Adapter<VBaseAdapter.VBaseViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private VirtualLayoutManager.LayoutParams mLayoutParams;
    private int mCount = 0;

    public VBaseAdapter(Context context, LayoutHelper layoutHelper, int count){
        // Defaults to full-width rows 300 pixels tall.
        this(context, layoutHelper, count, new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
    }

    public VBaseAdapter(Context context, LayoutHelper layoutHelper, int count, @NonNull VirtualLayoutManager.LayoutParams layoutParams){
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mCount = count;
        this.mLayoutParams = layoutParams;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given at construction, so the block is laid out by whatever helper
        // the caller chose.
        return mLayoutHelper;
    }

    @Override
    public VBaseAdapter.VBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VBaseAdapter.VBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_base, parent, false));
    }

    @Override
    public void onBindViewHolder(VBaseAdapter.VBaseViewHolder holder, final int position) {
        // Builds a new params object from the shared template on each bind, so views never share
        // one params instance. Position is ignored, so every row looks the same.
        holder.itemView.setLayoutParams(new VirtualLayoutManager.LayoutParams(mLayoutParams));
    }

    @Override
    public int getItemCount() {
        // The fixed count from the constructor; zero makes the block empty.
        return mCount;
    }

    public static class VBaseViewHolder extends RecyclerView.ViewHolder {

        public VBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
