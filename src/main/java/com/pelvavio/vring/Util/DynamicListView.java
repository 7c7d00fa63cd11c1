package com.pelvavio.vring.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;

/**
 * ListView with a refresh header row (so list positions start at 1) and a load-more footer: when
 * load-more is on and the last row comes into view, the more-listener is asked for the next page
 * until doneMore() is called. Image loading of bitmapUtils is held back while the list flings.
 */
public class DynamicListView extends ListView implements AbsListView.OnScrollListener {

    public interface DynamicListViewListener {
        /** refresh true: reload from the first page; false: load the next page. */
        boolean onRefreshOrMore(DynamicListView dynamicListView, boolean isRefresh);
    }

    public BitmapUtils bitmapUtils;

    private DynamicListViewListener onMoreListener;
    private boolean doMoreWhenBottom = false;
    private boolean isMoring = false;
    private TextView headerView;
    private TextView footerView;

    public DynamicListView(Context context) {
        super(context);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DynamicListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(pad, pad, pad, pad);
        headerView.setText("正在刷新…");
        headerView.setVisibility(View.GONE);
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setText("正在加载…");
        footerView.setVisibility(View.GONE);
        addFooterView(footerView, null, false);
        super.setOnScrollListener(this);
    }

    public void setOnMoreListener(DynamicListViewListener listener) {
        onMoreListener = listener;
    }

    public void setDoMoreWhenBottom(boolean doMoreWhenBottom) {
        this.doMoreWhenBottom = doMoreWhenBottom;
    }

    /** Ends a refresh: the header row is hidden again. */
    public void doneRefresh() {
        headerView.setVisibility(View.GONE);
    }

    /** Ends a load-more: the footer is hidden and the next bottom reach may load again. */
    public void doneMore() {
        isMoring = false;
        footerView.setVisibility(View.GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (bitmapUtils != null) {
            if (scrollState == SCROLL_STATE_FLING) {
                bitmapUtils.pauseTasks();
            } else {
                bitmapUtils.resumeTasks();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int dataRows = totalItemCount - getHeaderViewsCount() - getFooterViewsCount();
        if (!doMoreWhenBottom || onMoreListener == null || isMoring || dataRows <= 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            isMoring = true;
            footerView.setVisibility(View.VISIBLE);
            onMoreListener.onRefreshOrMore(this, false);
        }
    }
}
