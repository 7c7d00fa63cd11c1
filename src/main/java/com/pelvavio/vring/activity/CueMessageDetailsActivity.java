/*
 * Shows the reminders of one conversation in a RecyclerView while a presenter does the loading.
 * Swipe-to-refresh asks the presenter for the first page (true); reaching the bottom asks for the
 * next page (false). The presenter answers through setupCueHomeList and then refreshComplete,
 * which clears the load flag and the spinner. mItems is the one list the adapter shows; it is
 * filled in place and never replaced.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.CueMessageDetailsAdapter;
import com.pelvavio.vring.base.activity.BaseActionBarActivity;
import com.pelvavio.vring.contract.CueMessageDetailContract;
import com.pelvavio.vring.entity.reminder.ReminderListItem;
import com.pelvavio.vring.presenter.CueMessageDetailPresenter;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * All reminders of one conversation (sessionId), sent and received, loaded page by page.
 */
public class CueMessageDetailsActivity extends BaseActionBarActivity implements CueMessageDetailContract.View {

    private CueMessageDetailContract.Presenter mPresenter;
    private final List<ReminderListItem> mItems = new ArrayList<>();
    private CueMessageDetailsAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Blocks repeated bottom events while a page is in flight; only refreshComplete resets it, so
     * if that is never called, paging stops.
     */
    private boolean isLoadingMore = false;

    /**
     * The sessionId extra is read back in onCreate; a missing extra hands null to the presenter.
     */
    public static void startActivity(Context context, String sessionId) {
        Intent intent = new Intent(context, CueMessageDetailsActivity.class);
        intent.putExtra("sessionId", sessionId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cue_message_details);
        setActionbarTitle("消息详情");
        // The presenter is made before the views but started only at the end, after the adapter
        // and listeners exist, so an answer finds them ready.
        mPresenter = new CueMessageDetailPresenter(this, getIntent().getStringExtra("sessionId"));

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.cue_message_details_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CueMessageDetailsAdapter(mItems);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new OnRcvScrollListener() {
            @Override
            public void onBottom() {
                super.onBottom();
                // Both checks are needed: the flag stops duplicate loads, and isNoMore stops
                // asking once the last page has come back.
                if (!isLoadingMore && !mAdapter.isNoMore()) {
                    isLoadingMore = true;
                    mPresenter.getCueMessageDetails(false);
                }
            }
        });
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getCueMessageDetails(true);
            }
        });
        mPresenter.onStart();
    }

    /**
     * The presenter passes its own list; isLastPage is true when the page came back short.
     */
    @Override
    public void setupCueHomeList(List<ReminderListItem> reminderListItems, boolean isLastPage) {
        // Identity check: if the presenter hands back mItems itself, clearing it first would empty
        // both, so the copy is skipped.
        if (reminderListItems != mItems) {
            mItems.clear();
            mItems.addAll(reminderListItems);
        }
        // This flag also gates onBottom, so a short page ends paging until a refresh clears it.
        mAdapter.setNoMore(isLastPage);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // Called after both refresh and load-more, so it resets both states at once.
        isLoadingMore = false;
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setPresenter(CueMessageDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public CueMessageDetailContract.Presenter getPresenter() {
        return mPresenter;
    }
}
