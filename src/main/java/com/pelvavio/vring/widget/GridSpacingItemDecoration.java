/*
 * Sets each grid cell's offsets so that every column gap and every row gap comes out the same
 * size. The column index comes from the span index on a staggered grid and from position modulo
 * span count on a plain grid. Any other layout manager counts as one column at column 0, so with
 * includeEdge both sides then get the full horizontal spacing.
 */
package com.pelvavio.vring.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps in a grid: horizontalSpacing between columns and verticalSpacing between rows (px);
 * with includeEdge the outer edges get the same gaps.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof android.support.v7.widget.GridLayoutManager) {
            spanCount = ((android.support.v7.widget.GridLayoutManager) manager).getSpanCount();
            column = position % spanCount;
        }
        if (includeEdge) {
            // A column's left and right shares add up to horizontalSpacing across each gap. With 3
            // spans and spacing 30, the left/right pairs are 30/10, 20/20 and 10/30. Each inner
            // gap is then 10+20 and both outer edges are 30. Integer division can put a share one
            // pixel off when the spacing isn't a multiple of spanCount.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Without edges the outer sides get 0: with 3 spans and spacing 30, the left/right
            // pairs are 0/20, 10/10 and 20/0.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Only rows after the first get a top gap, so nothing sits above the first row.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
