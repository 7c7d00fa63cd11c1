/*
 * Shows one tab of selectable videos as a two-column grid; the tab id is stored in the fragment
 * arguments and handed to the presenter when the presenter is first requested. init builds the
 * grid adapter over resultList, attaches it through a vlayout DelegateAdapter, starts the
 * presenter, and hooks pull-to-refresh to getVideoList(true) and scroll-to-bottom to
 * getVideoList(false). The presenter answers with setupSelectVideoList, which swaps in a new list,
 * and with setLoadingStatus, which ends a load. Selecting a video clears the one recorded in
 * selectPosition, and taps are reported to other components through EventBus.
 */
package com.pelvavio.vring.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.pelvavio.vring.R;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.common.VBaseAdapter;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.contract.SelectVideoContract;
import com.pelvavio.vring.entity.SelectVideoList;
import com.pelvavio.vring.event.SelectVideoEvent;
import com.pelvavio.vring.event.SelectVideoPlayVideoEvent;
import com.pelvavio.vring.presenter.SelectVideoPresenter;
import com.elnefen.commoncomponents.recycler.OnRcvScrollListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVideoFragment extends BaseFragment<SelectVideoContract.Presenter> implements SelectVideoContract.View {
    /**
     * Replaced as a whole by setupSelectVideoList; the adapter reads this field at each call, so
     * it follows the latest list.
     */
    private List<SelectVideoList.ResultListBean> resultList = new ArrayList<>();//视频列表数据集合

    @BindView(R.id.video_list)
    protected RecyclerView videoList;

    @BindView(R.id.refresh_layout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    private VBaseAdapter selectVideoListAdapter;

    private DelegateAdapter delegateAdapter;
    private GridLayoutHelper gridLayoutHelper;
    private VirtualLayoutManager virtualLayoutManager = null;
    private List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
    /**
     * Index in resultList of the selected video, or -1 when none is recorded.
     */
    private int selectPosition = -1;

    /**
     * Guards load-more: it is set when a bottom-of-list load is requested and reset by the
     * presenter through setLoadingStatus.
     */
    private boolean isLoading = false;

    /**
     * Create the fragment here: getPresenter reads tabId from the arguments, and getArguments()
     * would otherwise return null.
     */
    public static SelectVideoFragment newInstance(String tabId) {
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        SelectVideoFragment fragment = new SelectVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().getVideoList(true);
            }
        });

        // Two columns, with the first column weighted 50, 10-pixel padding on every side and a
        // 10-pixel gap between cells.
        gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setPadding(10, 10, 10, 10);
        gridLayoutHelper.setWeights(new float[]{50});
        gridLayoutHelper.setGap(10);
        // The size argument is taken while resultList is still empty; the item count comes from
        // the getItemCount override below, which reads the field at call time.
        selectVideoListAdapter = new VBaseAdapter(activity, gridLayoutHelper, resultList.size()) {
            @Override
            public int getItemViewType(int position) {
                // Every cell reports one view type, so the else branch below only serves other
                // type values.
                return 1002;
            }

            @Override
            public VBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                VBaseViewHolder holder = null;
                if (viewType == 1002) {
                    View view = LayoutInflater.from(activity).inflate(R.layout.item_select_video, parent, false);
                    holder = new VBaseViewHolder(view);
                } else {
                    holder = super.onCreateViewHolder(parent, viewType);
                }
                return holder;
            }

            @Override
            public int getItemCount() {
                return resultList.size();
            }

            @Override
            public void onBindViewHolder(final VBaseViewHolder holder, final int position) {
                // Each cell gets its column's full width and a fixed height of 750 pixels.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 750);
                holder.itemView.setLayoutParams(params);

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the cell itself asks listeners to play the video, passing its
                        // media and screenshot paths; selection does not change.
                        EventBus.getDefault().post(new SelectVideoPlayVideoEvent(resultList.get(position).getMultimediaPath(), resultList.get(position).getScreenshotPath()));
                    }
                });

                final ImageView view = (ImageView) holder.itemView.findViewById(R.id.video_image);
                ImageLoader.loadImage(activity, view, resultList.get(position).getPicturePath());

                final ImageView selectVideoStatus = (ImageView) holder.itemView.findViewById(R.id.select_status);
                // The icon is set from the stored flag, so a recycled holder shows the state of
                // its new item.
                if (resultList.get(position).isSelect()) {
                    selectVideoStatus.setImageResource(R.drawable.icon_select_video_select);
                } else {
                    selectVideoStatus.setImageResource(R.drawable.icon_select_video_normal);
                }

                selectVideoStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deselecting turns this item off, clears selectPosition and posts an
                        // unselected event; only this icon changes, so no full redraw is needed.
                        if (resultList.get(position).isSelect()) {
                            selectVideoStatus.setImageResource(R.drawable.icon_select_video_normal);
                            resultList.get(position).setSelect(false);
                            selectPosition = -1;
                            EventBus.getDefault().post(new SelectVideoEvent(false));
                        } else {
                            // Example: with item 3 selected, tapping item 5 sets item 5 on, item 3
                            // off and selectPosition to 5, posts item 5's picture, id and media
                            // path, and then notifyDataSetChanged redraws item 3 with the normal
                            // icon.
                            selectVideoStatus.setImageResource(R.drawable.icon_select_video_select);
                            resultList.get(position).setSelect(true);
                            if (selectPosition != -1) {
                                resultList.get(selectPosition).setSelect(false);
                            }
                            selectPosition = position;

                            SelectVideoEvent event = new SelectVideoEvent(true);
                            event.setPicturePath(resultList.get(position).getPicturePath());
                            event.setMultimediaId("" + resultList.get(position).getMultimediaId());
                            event.setMultimediaPath(resultList.get(position).getMultimediaPath());
                            EventBus.getDefault().post(event);

                            notifyDataSetChanged();
                        }
                    }
                });
            }
        };

        virtualLayoutManager = new VirtualLayoutManager(activity);
        videoList.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        videoList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        videoList.setAdapter(delegateAdapter);


        // The grid adapter is the only section in the delegate.
        adapters.add(selectVideoListAdapter);

        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();

        // The first load starts only after the adapter chain is attached, so the presenter's reply
        // has a list to update.
        getPresenter().onStart();

        videoList.addOnScrollListener(new OnRcvScrollListener(){
            @Override
            public void onBottom() {
                super.onBottom();
                // Further bottom hits are skipped while one load-more is pending; pull-to-refresh
                // neither checks nor sets this flag.
                if (!isLoading){
                    isLoading = true;
                    getPresenter().getVideoList(false);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_video;
    }

    @Override
    public SelectVideoContract.Presenter getPresenter() {
        // Created lazily with this view and the tab id; setPresenter can replace it.
        if (mPresenter == null) {
            mPresenter = new SelectVideoPresenter(this, getArguments().getString("tabId"));
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(SelectVideoContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setLoadingStatus(boolean isLoading) {
        // Whatever the flag, the spinner is turned off 100 ms later on the UI thread through the
        // swipe layout's message queue.
        this.isLoading = isLoading;
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }, 100);
    }

    /**
     * 获取视频列表回调方法
     */
    @Override
    public void setupSelectVideoList(List<SelectVideoList.ResultListBean> resultList) {
        this.resultList = resultList;
        // Recomputes the selection from the new list: the first item flagged as selected becomes
        // selectPosition, or -1 if none is, so a later select tap clears the right item.
        selectPosition = -1;
        for (int i = 0; i < resultList.size(); i++) {
            if (resultList.get(i).isSelect()) {
                selectPosition = i;
                break;
            }
        }
        selectVideoListAdapter.notifyDataSetChanged();
    }
}
