/*
 * Lists the rings of one category in a three-column grid, with pull-to-refresh and load-more at
 * the bottom. The category id and title come from intent extras. The presenter is given this
 * activity as its view and asked to refresh with that id. It reports back through the callbacks,
 * which post list changes through handler. When scrolling stops with the last item visible, the
 * next page is requested and a loading footer is shown. Tapping an item opens its preview.
 */
package com.pelvavio.vring.activity.ring;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.ring.RingClassifyListAdapter;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.contract.ring.RingClassifyListContract;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.presenter.ring.RingClassifyListPresenter;
import com.elnefen.commoncomponents.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.elnefen.commoncomponents.loadmore.HeaderSpanSizeLookup;
import com.elnefen.commoncomponents.loadmore.LoadingFooter;
import com.elnefen.commoncomponents.loadmore.RecyclerViewStateUtils;

import java.util.List;

public class RingClassifyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RingClassifyListAdapter.OnListenerClassifyItem, RingClassifyListContract.View {

    @BindView(R.id.classify_list_swipe)
    SwipeRefreshLayout mSwipe;

    @BindView(R.id.classify_list_recycler)
    RecyclerView mRecycler;
    private RingClassifyListAdapter mAdapter;
    /**
     * The presenter is created with the field, but setView must run before the first refresh so
     * results have a view to return to.
     */
    private RingClassifyListContract.Presenter mPresenter = new RingClassifyListPresenter();
    @BindView(R.id.classify_title)
    TextView classify_title;
    @BindView(R.id.classify_bar)
    LinearLayout classify_bar;

    private String classifyTitle;

    private int classifyId;

    /**
     * The id and title travel as extras and are read back in onCreate; a missing id becomes -1
     * there.
     */
    public static void startRingClassifyListActivity(Context context, int classifyId, String classifyTitle) {
        Log.i("==TAG==", "classifyId : " + classifyId);
        Intent it = new Intent(context, RingClassifyListActivity.class);
        it.putExtra("classifyId", classifyId);
        it.putExtra("classifyTitle", classifyTitle);
        context.startActivity(it);
    }

    /**
     * These starting values are replaced in onCreate by 12dp and 2dp converted to pixels for the
     * current screen.
     */
    private int marginTopPx = 36;
    private int marginSidePx = 6;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_classify_list);
        ButterKnife.bind(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            View v = findViewById(R.id.status_padding);
            ViewGroup.LayoutParams vl = v.getLayoutParams();
            vl.height = CommonHelper.getInstance().getStatusBarHeight(this);
        } else {
            // Before Lollipop the status bar is not transparent, so the title bar gets a solid
            // colorPrimaryDark background instead.
            classify_bar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        marginTopPx = CommonUtil.dip2px(this, 12);
        marginSidePx = CommonUtil.dip2px(this, 2);

        // A missing extra gives -1, and that value is still passed to the presenter unchanged.
        classifyId = getIntent().getIntExtra("classifyId", -1);
        classifyTitle = getIntent().getStringExtra("classifyTitle");

        mPresenter.setView(this);

        if (!TextUtils.isEmpty(classifyTitle)) {
            classify_title.setText(classifyTitle);
        }
        mAdapter = new RingClassifyListAdapter(this);
        // The list adapter is wrapped so the loading footer can be shown below the grid items.
        HeaderAndFooterRecyclerViewAdapter recyclerViewAdapter = new HeaderAndFooterRecyclerViewAdapter(mAdapter);

        mRecycler.setAdapter(recyclerViewAdapter);

        final GridLayoutManager manager = new GridLayoutManager(this,3);
        // The lookup takes mRecycler.getAdapter() cast to the wrapper, so setAdapter above must
        // run first. It also receives the grid's span count of 3.
        final HeaderSpanSizeLookup headerSpanSizeLookup = new HeaderSpanSizeLookup((HeaderAndFooterRecyclerViewAdapter) mRecycler.getAdapter(), manager.getSpanCount());
        manager.setSpanSizeLookup(headerSpanSizeLookup);

        mRecycler.setLayoutManager(manager);
        mRecycler.addItemDecoration(new SpaceItemDecoration());
        mSwipe.setOnRefreshListener(this);
        setRecyclerViewListener();

        mPresenter.refresh(classifyId);
    }

    @Override
    public void onRefresh() {
        mPresenter.refresh(classifyId);
    }

    @Override
    public void onRefreshCallBack(final List<MultimediaVO> list) {
        // The list change and the end of the spinner are posted to handler instead of being made
        // directly inside the presenter callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
                mSwipe.setRefreshing(false);
            }
        });
    }


    @Override
    public void onLoadMoreCallBack(final List<MultimediaVO> list) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
                // Once the page has been added, the footer leaves its loading state so the next
                // load can be triggered.
                RecyclerViewStateUtils.setFooterViewState(mRecycler, LoadingFooter.State.Normal);
            }
        });
    }

    @Override
    public void onRefreshFailure() {
        mSwipe.setRefreshing(false);
    }

    @Override
    public void onLoadMoreFailure() {
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoLoadMore() {
        // The footer switches to its end state, marking that no further pages exist for this
        // category.
        RecyclerViewStateUtils.setFooterViewState(RingClassifyListActivity.this, mRecycler, 21,
                LoadingFooter.State.TheEnd, null);
    }

    @Override
    public void onNoNetWork() {
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
        mSwipe.setRefreshing(false);
    }

    private void setRecyclerViewListener() {
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // If the layout manager is not a grid, -1 remains. Then -1 + 1 == itemCount
                    // holds only for an empty list, so loadMore runs only then.
                    int lastVisibleItemPosition = -1;
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                     if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // For example, if the adapter reports 31 items and position 30 is the last
                    // visible one, 30 + 1 == 31 and the next page is requested.
                    if (lastVisibleItemPosition + 1 == recyclerView.getLayoutManager().getItemCount()) {
                        mPresenter.loadMore(classifyId);
                        // The footer is set to loading after the request starts.
                        // onLoadMoreCallBack or onNoLoadMore later moves it to normal or end.
                        RecyclerViewStateUtils.setFooterViewState(RingClassifyListActivity.this, recyclerView, 20, LoadingFooter.State.Loading, null);
                    }
                }
            }
        });
    }

    @OnClick(R.id.classify_back)
    protected void onClickBack() {
        finish();
    }

    @Override
    public void onClickItem(MultimediaVO vo) {
        RingPreviewActivity.startRingPreviewActivity(this, vo);
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Positions 0 to 2 make up the first row of three, so only they get the top margin.
            // For example, position 4 gets top 0. Every item gets marginSidePx on the left and
            // right.
            int childAdapterPosition = parent.getChildAdapterPosition(view);

            switch (childAdapterPosition){
                case 0:
                case 1:
                case 2:outRect.top = marginTopPx;
                    break;
                default:outRect.top = 0;
            }
            outRect.left = marginSidePx;
            outRect.right = marginSidePx;

        }
    }
}
