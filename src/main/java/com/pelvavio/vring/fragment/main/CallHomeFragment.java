/*
 * Shows a swipe-to-refresh list of MultimediaInfo items as the view side of a presenter contract.
 * init creates the presenter, wires up the list and the swipe gesture, then asks for a first
 * refresh. Pulling down refreshes again, and coming to rest at the last row asks for more. The
 * presenter answers through the callbacks below, which hand data to the adapter, stop the spinner
 * or show a short toast.
 */
package com.pelvavio.vring.fragment.main;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.CallHomeListAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.contract.CallHomeContract;
import com.pelvavio.vring.entity.MultimediaInfo;
import com.pelvavio.vring.presenter.CallHomePresenter;

import java.util.List;

public class CallHomeFragment extends BaseFragment<CallHomeContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,CallHomeContract.View {

    @BindView(R.id.call_swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.call_recycler)
    RecyclerView mRecycler;

    private CallHomeListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_call_home;
    }

    @Override
    public CallHomeContract.Presenter getPresenter() {

        // Built lazily from this fragment, so repeated calls return one instance until
        // setPresenter replaces it.
        if (mPresenter == null)
            mPresenter = new CallHomePresenter(this);
        return mPresenter;
    }

    @Override
    public void setPresenter(CallHomeContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void init() {
        // Called only for its side effect: the refresh call below and the scroll listener use
        // mPresenter directly and need it set.
        getPresenter();
        setRecyclerViewListener();
        adapter = new CallHomeListAdapter(activity);
        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mRecycler.setAdapter(adapter);
        mSwipe.setOnRefreshListener(this);

        mPresenter.refresh();
    }

    @Override
    public void onRefresh() {

        mPresenter.refresh();

    }

    @Override
    public void onRefreshCallBack(final List<MultimediaInfo> data) {


        // new Handler() binds to the Looper of the thread running this callback, so the append and
        // the spinner stop run on that thread's next message turn, not inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.addData(data);
                mSwipe.setRefreshing(false);
            }
        });


    }

    @Override
    public void onLoadMoreCallBack(final List<MultimediaInfo> data) {

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                adapter.addData(data);
            }
        });
    }

    @Override
    public void onRefreshFailure() {

        // Stops the spinner without a toast, unlike onNoNetWork.
        mSwipe.setRefreshing(false);

    }

    @Override
    public void onLoadMoreFailure() {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoLoadMore() {
        Toast.makeText(activity, "已没有更多~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onNoNetWork() {

        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        mSwipe.setRefreshing(false);
    }

    /**
     * Paging trigger: each time scrolling comes to rest with the last adapter position on screen,
     * loadMore is called.
     */
    private void setRecyclerViewListener() {
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == recyclerView.SCROLL_STATE_IDLE) {// 当不滚动时
                    // 获取最后一个可见的ItemPosition
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Stays -1 for a layout manager that is not linear, so the bottom check then
                    // matches only an empty list.
                    int lastVisibleItem = -1;
                    if (layoutManager instanceof LinearLayoutManager){
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    }

                    // Example: with 20 items and position 19 visible, 19 == 20 - 1 and loadMore
                    // runs. With no items the last visible position is -1, which equals 0 - 1, so
                    // an empty list also triggers it.
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        //加载更多功能的代码
                        Log.i("==TAG==", "滑到底部了 -");
                        mPresenter.loadMore();
                    }
                }
            }


        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
