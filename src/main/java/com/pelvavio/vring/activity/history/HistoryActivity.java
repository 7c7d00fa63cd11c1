/*
 * Lists history items in a two-column grid, with pull-to-refresh and loading of further pages when
 * scrolling reaches the bottom. onCreate wraps HistoryAdapter in a header-and-footer adapter,
 * which lets the footer show a loading or end state. It also sets spacing and a scroll listener,
 * then asks the presenter for cached data and a refresh. Presenter callbacks update the adapter,
 * the footer and the refresh spinner through handler.post. Two flags link the scroll listener to
 * these callbacks: isLoadingMore blocks overlapping page requests, and hasNoMore blocks further
 * requests once the end is reported. Tapping an item opens DetailActivity for that item's id.
 */
package com.pelvavio.vring.activity.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.detail.DetailActivity;
import com.pelvavio.vring.adapter.history.HistoryAdapter;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.contract.history.HistoryContract;
import com.pelvavio.vring.model.history.HistoryInfo;
import com.pelvavio.vring.presenter.history.HistoryPresenter;
import com.elnefen.commoncomponents.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.elnefen.commoncomponents.loadmore.HeaderSpanSizeLookup;
import com.elnefen.commoncomponents.loadmore.LoadingFooter;
import com.elnefen.commoncomponents.loadmore.RecyclerViewStateUtils;

import java.util.List;

public class HistoryActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        HistoryAdapter.OnItemClickListener,
        HistoryContract.View
{

    private HistoryContract.Presenter presenter;

    private HistoryAdapter adapter;

    @BindView(R.id.history_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.history_swipe)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.history_back)
    ImageView history_back;
    @BindView(R.id.no_value_view)
    protected LinearLayout no_value_view;

    /**
     * Set by the scroll listener when a page is requested. It is cleared by onLoadMoreCallBack,
     * onNoLoadMore, onLoadMoreFailure and onNoNetWork, so no second loadMore is sent while one is
     * pending.
     */
    private boolean isLoadingMore = false;

    /**
     * onNoLoadMore sets this flag and only onRefreshCallBack clears it. Between those calls,
     * scrolling to the bottom requests no more pages.
     */
    private boolean hasNoMore = false;

    public static void startHistoryActivity(Context context)
    {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this);
        presenter = new HistoryPresenter();
        presenter.setView(this);


        adapter = new HistoryAdapter(this);
        // The RecyclerView holds the wrapper, while data still goes to the inner adapter through
        // addDatas.
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(headerAndFooterRecyclerViewAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The cast holds because the wrapper was set as the adapter just above. The lookup gets
        // the span count of 2.
        gridLayoutManager.setSpanSizeLookup(new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) recyclerView.getAdapter(), gridLayoutManager.getSpanCount()));
        recyclerView.setLayoutManager(gridLayoutManager); // 布局管理器。
        recyclerView.addItemDecoration(new SpaceItemDecoration());

        setRecyclerViewListener();
        adapter.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Cached items are asked for before the network refresh.
        presenter.loadCache();
        presenter.refresh();

    }

    @Override
    public void onRefreshCallBack(final List<HistoryInfo> list)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                adapter.addDatas(list);
                // Clearing hasNoMore after a refresh lets a later scroll to the bottom ask for
                // pages again.
                hasNoMore = false;
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreCallBack(final List<HistoryInfo> list)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                adapter.addDatas(list);
                RecyclerViewStateUtils.setFooterViewState(recyclerView, LoadingFooter.State.Normal);
                isLoadingMore = false;
            }
        });
    }

    @Override
    public void onNoLoadMore()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Shows the end footer. The arguments 20 and null match those used when the footer
                // was set to Loading in the scroll listener.
                RecyclerViewStateUtils.setFooterViewState(HistoryActivity.this, recyclerView, 20, LoadingFooter.State.TheEnd, null);
                isLoadingMore = false;
                hasNoMore = true;
            }
        });

    }

    @Override
    public void onRefreshFailure()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreFailure()
    {
        handler.post(new Runnable()
        {
            @Override
            public void run()
            {
                // Only the flag is reset, so the next stop at the bottom retries loadMore.
                isLoadingMore = false;
            }
        });
    }

    /**
     * Both the refresh spinner and the page flag are reset here, so either kind of request can be
     * started again.
     */
    @Override
    public void onNoNetWork()
    {
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
        swipeRefresh.setRefreshing(false);
        isLoadingMore = false;
    }

    @Override
    public void showToast(String text)
    {

    }

    @Override
    public void onRefresh()
    {
        Log.i("==TAG==", "-- onRefresh --");
        // A pull-to-refresh goes to the same presenter refresh used at startup; the result comes
        // back through onRefreshCallBack or onRefreshFailure.
        presenter.refresh();
    }

    /**
     * The check runs only when scrolling stops, not on every scroll step. The -1 default applies
     * only if the layout manager is not a GridLayoutManager.
     */
    private void setRecyclerViewListener()
    {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = -1;
                    //当前RecyclerView显示出来的最后一个的item的position
                    if (layoutManager instanceof GridLayoutManager)
                    {
                        //通过LayoutManager找到当前显示的最后的item的position
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }
                    // Example: with 10 items in the layout manager, a stop showing position 9
                    // matches 10 - 1. If neither flag is set, the next page is requested.
                    Log.i("==TAG==", "lastPosition : " + lastVisibleItem);

                    //时判断界面显示的最后item的position是否等于itemCount总数-1也就是最后一个item的position
                    //如果相等则说明已经滑动到最后了
                    if (lastVisibleItem == recyclerView.getLayoutManager().getItemCount() - 1
                            && !isLoadingMore && !hasNoMore)
                    {
                        Log.i("==TAG==", "滑到底部了 -");
                        // A stop at the last position, with no page pending and the end not yet
                        // reached, sets the footer to Loading and asks for another page.
                        isLoadingMore = true;
                        RecyclerViewStateUtils.setFooterViewState(HistoryActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                        presenter.loadMore();
                    }
                }
            }
        });
    }

    /**
     * The clicked item's id goes to DetailActivity, which asks its own presenter for the full
     * item.
     */
    @Override
    public void onItemClick(HistoryInfo info, int position)
    {
        DetailActivity.startDetailActivity(this, info.getMultimediaId());
    }

    @OnClick(R.id.history_back)
    public void onBack()
    {
        finish();
    }


    // RecyclerView分割线
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration
    {

        /**
         * Offsets are in pixels. Every item gets 6 above and below. Even positions get 6 on the
         * right and odd positions 6 on the left. So position 4 gets left 0 and right 6, position 5
         * gets left 6 and right 0, and the two columns end up 12 apart, as do the rows.
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            int space = 6;
            int position = parent.getChildLayoutPosition(view);
            outRect.top = space;
            outRect.bottom = space;
            if (position % 2 == 0)
            {
                outRect.left = 0;
                outRect.right = space;
            }
            else
            {
                outRect.left = space;
                outRect.right = 0;
            }
        }


    }


}
