/*
 * Shows the home cue list in a RecyclerView with pull-to-refresh and load-more, and leaves
 * fetching to a lazily created CueHomePresenter. Swipes call getCueHomeList(true), reaching the
 * bottom calls getCueHomeList(false), and the View callbacks refreshList and onRefreshComplete end
 * the loading state. The adapter displays the presenter's list object, and CueHomeEvent updates
 * rewrite single rows in it.
 */
package com.pelvavio.vring.fragment;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.contact.ContactActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.adapter.CueHomeListAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.contract.CueHomeContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.event.CueHomeEvent;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.presenter.CueHomePresenter;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CueHomeFragment extends BaseFragment<CueHomeContract.Presenter> implements CueHomeContract.View {

    @BindView(R.id.cue_list)protected RecyclerView mCueList;
    @BindView(R.id.refresh_layout)protected SwipeRefreshLayout mRefreshLayout;
    private CueHomeListAdapter mCueHomeListAdapter;
    /**
     * Set when a bottom load starts and cleared in onRefreshComplete: two onBottom calls before
     * the first batch returns send only one request.
     */
    private boolean isLoadingMore = false ;
    @Override
    public void init() {
        // Paired with unregister in onDestroy; without it the bus would keep delivering to, and
        // holding on to, a destroyed fragment.
        EventBus.getDefault().register(this);
        initRefreshLayout();
        initCueList();
    }

    /**
     * @describe 初始化下拉刷新
     */
    private void initRefreshLayout() {
        mRefreshLayout.setColorSchemeColors(Color.BLACK,Color.BLACK,Color.BLACK,Color.BLACK);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // true marks a pull-to-refresh request; onBottom below passes false instead.
                getPresenter().getCueHomeList(true);
            }
        });
    }

    /**
     * @describe 初始化列表
     */
    private void initCueList() {
        mCueList.setLayoutManager(new LinearLayoutManager(activity));
        // The host must be MainActivity, or this cast throws ClassCastException; the adapter gets
        // the presenter's list object and the activity's gyroscopeObserver.
        mCueHomeListAdapter = new CueHomeListAdapter(activity ,getPresenter().getCueHomeListData(),((MainActivity)activity).gyroscopeObserver);
        mCueList.setAdapter(mCueHomeListAdapter);

        mCueList.addOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();

                if (!isLoadingMore) {
                    isLoadingMore = true;
                    getPresenter().getCueHomeList(false);
                }
            }
        });



        // Called last so the adapter and listeners exist before the presenter starts loading.
        getPresenter().onStart();
    }



    @OnClick(R.id.bottom_group)
    protected void startCueMessage(){

    }



    @OnClick(R.id.user_send)
    protected void userSend(){
        // Logged-in users open ContactActivity with an empty Reminder and true; others are sent to
        // LoginActivity.
        if (UserDBManager.getInstance().isLoginUser()) {
            ContactActivity.startContactActivity(activity, new Reminder(),true);
        } else {
            LoginActivity.startActivity(activity);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_cue_home;
    }

    @Override
    public CueHomeContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new CueHomePresenter(this);
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(CueHomeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void refreshList(boolean noMore) {
        mCueHomeListAdapter.setNoMore(noMore);
        mCueHomeListAdapter.notifyDataSetChanged();
        onRefreshComplete();
    }

    @Override
    public void onRefreshComplete() {
        // The spinner hides 150 ms later, but isLoadingMore clears at once, so another load-more
        // can start before the spinner is gone.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        },150);
        isLoadingMore = false ;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListItem(CueHomeEvent event) {
        // Replaces the entry at the event's position in the presenter's list and redraws only that
        // row; the position must index an existing entry.
        getPresenter().getCueHomeListData().set(event.getPosition() , event.getInfo());
        mCueHomeListAdapter.notifyItemChanged(event.getPosition());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
