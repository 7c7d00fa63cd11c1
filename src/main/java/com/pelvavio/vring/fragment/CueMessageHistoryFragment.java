/*
 * Lists the cue message history for the id and phone number stored in its arguments, taking data
 * from a CueMessageHistoryPresenter built from them. Swiping reloads, reaching the bottom fetches
 * more unless a load is running or the presenter reports no more, and the adapter displays the
 * presenter's list. A list-refresh event and a send-success event also trigger a reload while the
 * fragment is registered on EventBus between init and onDestroy.
 */
package com.pelvavio.vring.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.cue.CueMessageHistoryListAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.contract.CueMessageHistoryContact;
import com.pelvavio.vring.event.reminder.ReminderListRefreshEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.presenter.CueMessageHistoryPresenter;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自拍留言界面
 */
public class CueMessageHistoryFragment extends BaseFragment<CueMessageHistoryContact.Presenter> implements CueMessageHistoryContact.View {

    @BindView(R.id.recycler_reminder_list) protected RecyclerView mReminderListRecycler;
    @BindView(R.id.refresh_layout) protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.no_value_view) protected LinearLayout no_value_view;


    private CueMessageHistoryListAdapter mListAdapter;
    private boolean isLoadingMore = false ;

    /**
     * Use this factory: getPresenter reads the "id" and "phoneNumber" arguments, and a fragment
     * built without arguments would hit a NullPointerException there.
     */
    public static CueMessageHistoryFragment newInstance(String userId , String phoneNumber){
        Bundle bundle = new Bundle();
        bundle.putString("id" , userId);
        bundle.putString("phoneNumber" , phoneNumber);
        CueMessageHistoryFragment fragment = new CueMessageHistoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cue_message_history;
    }

    @Override
    public CueMessageHistoryContact.Presenter getPresenter() {
        if (mPresenter == null ) {
            // Built once, on first call, so later argument changes never reach it.
            mPresenter = new CueMessageHistoryPresenter(this , getArguments().getString("id") , getArguments().getString("phoneNumber"));
        }
        return mPresenter;
    }
    @Override
    public void setPresenter(CueMessageHistoryContact.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void init() {
        EventBus.getDefault().register(this);

        mReminderListRecycler.setLayoutManager(new LinearLayoutManager(activity));
        mListAdapter = new CueMessageHistoryListAdapter(getPresenter().getCueList());
        mReminderListRecycler.setAdapter(mListAdapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getCueHomeHistoryList(true);
            }
        });


        mReminderListRecycler.addOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();

                // Both checks must pass: a running load or isNoMore() returning true suppresses
                // the request, so reaching the end of the data stops further calls.
                if (!isLoadingMore && !getPresenter().isNoMore()) {
                    isLoadingMore = true;
                    getPresenter().getCueHomeHistoryList(false);
                }
            }
        });

        // Called after the adapter and listeners are set so the first results have somewhere to
        // go.
        getPresenter().onStart();

    }

    @Override
    public void refreshList() {
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefreshComplete() {
        // The flag clears at once while the spinner hides 100 ms later.
        isLoadingMore = false;
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } , 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshReceiveList(ReminderListRefreshEvent event) {
        // Reloads without showing the spinner, unlike sendSuccess below.
        getPresenter().getCueHomeHistoryList(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        // setRefreshing(true) is needed because a refresh started from code, unlike a swipe, shows
        // no spinner on its own.
        mSwipeRefreshLayout.setRefreshing(true);
        getPresenter().getCueHomeHistoryList(true);
    }

}
