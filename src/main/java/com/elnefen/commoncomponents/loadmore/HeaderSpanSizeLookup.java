package com.elnefen.commoncomponents.loadmore;

import android.support.v7.widget.GridLayoutManager;

/**
 * In a grid, gives the footer rows of a HeaderAndFooterRecyclerViewAdapter the full width and
 * every item one span.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final HeaderAndFooterRecyclerViewAdapter adapter;
    private final int spanSize;

    public HeaderSpanSizeLookup(HeaderAndFooterRecyclerViewAdapter adapter, int spanSize) {
        this.adapter = adapter;
        this.spanSize = spanSize;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.isFooter(position) ? spanSize : 1;
    }
}
