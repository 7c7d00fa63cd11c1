/*
 * Puts footer views after the items of a wrapped adapter. Positions below the inner count go to
 * the inner adapter unchanged, and each footer gets its own view type counting up from
 * Integer.MIN_VALUE. An observer registered in the constructor relays the inner adapter's
 * notifications with the same positions, which holds because inner items come first.
 */
package com.elnefen.commoncomponents.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's own adapter and shows footer views (the load-more footer) after its items.
 * Positions below the inner adapter's count are the inner adapter's; the rest are footers.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Footer view types count up from here; the inner adapter's own types must stay above. */
    private static final int TYPE_FOOTER_VIEW = Integer.MIN_VALUE;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> innerAdapter;
    private final List<View> footerViews = new ArrayList<>();

    /**
     * Positions pass through unchanged because inner items occupy positions 0 to count-1 in both
     * adapters.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is relayed as a full refresh.
            notifyDataSetChanged();
        }
    };

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getInnerAdapter() {
        return innerAdapter;
    }

    public void addFooterView(View footer) {
        if (footer == null) {
            throw new IllegalArgumentException("footer is null");
        }
        footerViews.add(footer);
        // Notifies at the new last position: with 10 items and this first footer, position 10.
        notifyItemInserted(getItemCount() - 1);
    }

    public int getFooterViewsCount() {
        return footerViews.size();
    }

    public View getFooterView() {
        return footerViews.isEmpty() ? null : footerViews.get(0);
    }

    public boolean isFooter(int position) {
        // With 10 inner items and one footer, position 10 is a footer and 11 is out of range.
        return position >= innerAdapter.getItemCount() && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        return innerAdapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        if (position < innerCount) {
            return innerAdapter.getItemViewType(position);
        }
        // With 10 inner items, position 11 is the second footer, giving type Integer.MIN_VALUE +
        // 1.
        return TYPE_FOOTER_VIEW + (position - innerCount);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For an inner type of 0 or more, the subtraction wraps to a negative index and falls
        // through to the inner adapter: 0 - Integer.MIN_VALUE is Integer.MIN_VALUE.
        int footerIndex = viewType - TYPE_FOOTER_VIEW;
        if (footerIndex >= 0 && footerIndex < footerViews.size()) {
            View footer = footerViews.get(footerIndex);
            // Without params, the footer fills the row's width at its own height.
            if (footer.getLayoutParams() == null) {
                footer.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // ViewHolder is abstract, so an empty subclass wraps the footer view itself.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footers get no binding; their content is set on the views directly.
        if (position < innerAdapter.getItemCount()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }
}
