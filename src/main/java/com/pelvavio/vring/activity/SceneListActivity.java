/*
 * Shows the items of one scene in a two-column staggered grid, for a MultimediaInfo passed in the
 * launching intent under "info". The presenter is made lazily from that info's scene id, and the
 * adapter is built over the presenter's data source list. The activity asks the presenter for a
 * first load on create, a fresh load on pull-to-refresh and more items when the list reaches the
 * bottom. The presenter then calls setupSceneList and refreshComplete. While the activity lives it
 * is registered on EventBus, and a CueHomeEvent replaces one item in place.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.SceneListAdapter;
import com.pelvavio.vring.base.activity.BaseActionBarActivity;
import com.pelvavio.vring.contract.SceneListContact;
import com.pelvavio.vring.entity.MultimediaInfo;
import com.pelvavio.vring.event.CueHomeEvent;
import com.pelvavio.vring.presenter.SceneListPresenter;
import com.pelvavio.vring.widget.GridSpacingItemDecoration;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SceneListActivity extends BaseActionBarActivity implements SceneListContact.View {

    /**
     * Stays null until getPresenter first runs. That first call happens in initSceneList, before
     * onStart is sent.
     */
    private SceneListContact.Presenter mPresenter;

    @BindView(R.id.scene_list)
    protected RecyclerView mSceneList;
    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mRefreshLayout;

    private SceneListAdapter mAdapter;
    private MultimediaInfo mVideoInfo;
    /**
     * Set when a bottom-of-list load starts and cleared only in refreshComplete, so only one
     * load-more request is in flight at a time.
     */
    private boolean isLoading = false;

    public static void start(Context context, MultimediaInfo info) {
        Intent intent = new Intent(context, SceneListActivity.class);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_list);

        mVideoInfo = (MultimediaInfo) getIntent().getSerializableExtra("info");
        // A missing extra ends the activity before EventBus registration and before any presenter
        // call, because getPresenter reads the scene id from mVideoInfo.
        if (mVideoInfo == null) {
            showToastMsg("数据异常，请重试");
            finish();
            return;
        }
        EventBus.getDefault().register(this);
        setActionbarTitle("#" + mVideoInfo.getSceneName());

        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getSceneList(true);
            }
        });

        initSceneList();
        getPresenter().onStart();
    }

    private void initSceneList() {
        mSceneList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter shares the presenter's list, so changes the presenter makes to it show after
        // setupSceneList or notifyItemChanged.
        mAdapter = new SceneListAdapter(getPresenter().getDataSource());
        mSceneList.setAdapter(mAdapter);
        mSceneList.addItemDecoration(new GridSpacingItemDecoration(15, 15, true));
        mSceneList.addOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();
                // Scroll callbacks can fire many times at the bottom, and this guard drops them
                // until the pending load completes.
                if(!isLoading) {
                    isLoading = true;
                    getPresenter().getSceneList(false);
                }
            }
        });
    }

    @Override
    public SceneListContact.Presenter getPresenter() {
        // This needs mVideoInfo to be set, so it must not run before onCreate has read the extra.
        if (mPresenter == null) {
            mPresenter = new SceneListPresenter(this, mVideoInfo.getSceneId());
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(SceneListContact.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setupSceneList() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshComplete() {
        // The spinner is hidden 100 ms later, but isLoading is cleared at once, so a bottom scroll
        // can start the next load right away.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(false);
            }
        }, 100);
        isLoading = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The event's position indexes the presenter's list directly, so it
     * must be within that list's size for List.set to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListItem(CueHomeEvent event) {
        getPresenter().getDataSource().set(event.getPosition(), event.getInfo());
        mAdapter.notifyItemChanged(event.getPosition());
    }

}
