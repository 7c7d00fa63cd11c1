/*
 * Builds the ring home screen: a pull-to-refresh list of subjects whose header holds a banner and
 * a horizontal strip of locally stored custom rings read through RingDBManager. init wires both
 * recyclers, registers a broadcast receiver on the host activity and asks RingHomePresenter for
 * data. The presenter answers through onBannerCallBack, onClassifyCallBack, onRefreshFailure and
 * onNoNetWork; all of these except the banner one stop the refresh spinner. Clicks on banner
 * pages, subjects and the "view all" links open other activities, and some also log an analytics
 * event. onDestroy must undo the receiver registration made in init.
 */
package com.pelvavio.vring.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.ring.LinkActivity;
import com.pelvavio.vring.activity.ring.RingClassifyListActivity;
import com.pelvavio.vring.activity.ring.RingLocalListActivity;
import com.pelvavio.vring.activity.ring.RingPreviewActivity;
import com.pelvavio.vring.adapter.HeadRecyclerViewAdapter;
import com.pelvavio.vring.adapter.ring.RingHomeMyAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.contract.CallHomeContract;
import com.pelvavio.vring.contract.ring.RingHomeContract;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.ring.SubjectEntity;
import com.pelvavio.vring.presenter.ring.RingHomePresenter;
import com.elnefen.banner.AdPageInfo;
import com.elnefen.banner.AdPlayBanner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RingHomeFragment extends BaseFragment<CallHomeContract.Presenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        HeadRecyclerViewAdapter.OnHeadRecyclerListener,
        RingHomeContract.View {

    @BindView(R.id.ring_home_swipe)
    SwipeRefreshLayout home_swipe;
    @BindView(R.id.ring_home_recycler)
    RecyclerView home_recycler;
    private HeadRecyclerViewAdapter home_adapter;
    private View head_view;
    private RecyclerView head_my_recycler;//自定义铃声
    private TextView head_my_all;//查看所有
    private View my_list_head;//我的铃声列表头部
    private AdPlayBanner special_banner;//专题

    /**
     * Presenter this fragment actually calls; init creates it and gives it this view before the
     * first refresh call.
     */
    private RingHomeContract.Presenter mPresenter;

    private RingReceiver receiver;

    RingHomeMyAdapter myAdapter;

    /**
     * Replaced by the database result in init; the receiver later hands this same list back to
     * myAdapter.
     */
    List<RingDBManager> myData = new ArrayList<>();

    /**
     * Pixel defaults that init overwrites with dp-converted values (22dp, 6dp, 22dp) before either
     * recycler is laid out, so the decorations read the converted values.
     */
    private int firstItemMarginPx = 66;
    private int defaultItemMarginTopPx = 18;
    private int defaultItemMarginBottomPx = 66;

    private int myItemMarginPx = 18;//我的铃声间隔

    @Override
    public void init() {
        FunctionUtil.getDefaultRing().saveDefaultRingInfo();
        mPresenter = new RingHomePresenter();
        mPresenter.setView(this);
        initBroadcast();
        // Header for the subject list; it is given to home_adapter as its header view further
        // down, so the banner and the custom-ring strip scroll together with the subjects.
        head_view = LayoutInflater.from(activity).inflate(R.layout.ring_home_head, null, true);
        //初始化头部控件
        head_my_recycler = (RecyclerView) head_view.findViewById(R.id.ring_home_my_recycler);
        // A separate header placed at the start of the horizontal strip; it carries the "view all"
        // link that opens the local ring list.
        my_list_head = LayoutInflater.from(activity).inflate(R.layout.home_my_ring_head, null, true);
        head_my_all = (TextView) my_list_head.findViewById(R.id.ring_home_my_all);
        myItemMarginPx = CommonUtil.dip2px(activity, 6.0F);
        //头部控件自定义铃声
        LinearLayoutManager myManager = new LinearLayoutManager(activity);
        myManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myAdapter = new RingHomeMyAdapter();
        myAdapter.setHeaderView(my_list_head);
        head_my_recycler.addItemDecoration(new MyItemDecoration());
        head_my_recycler.setLayoutManager(myManager);
        head_my_recycler.setAdapter(myAdapter);
        // Fills the strip synchronously from the database; the presenter is not involved in this
        // part.
        myData = RingDBManager.getAllRingInfo();
        myAdapter.addData(myData);
        head_my_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RingLocalListActivity.startRingLocalListActivity(activity);
            }
        });
        //头部banner
        special_banner = (AdPlayBanner) head_view.findViewById(R.id.ring_home_banner);
        special_banner.setImageLoadType(AdPlayBanner.ImageLoaderType.GLIDE)//设置图片加载方式
                .setAutoPlay(true)//设置是否自动播放
                .setIndicatorType(AdPlayBanner.IndicatorType.POINT_INDICATOR)//设置指示器模式
                .setIndicatorColor(0xCC00A600, 0xCCEA0000, 0xFFFFFFFF)//设置指示器样式
                .setInterval(3000)//设置轮播时间间隔
                .setBannerBackground(0xFF000000)
                .setOnPageClickListener(new AdPlayBanner.OnPageClickListener() {//点击监听
                    @Override
                    public void onPageClick(AdPageInfo info, int position) {
                        bannerPageClick(info);
                    }
                });
        //列表初始化
        firstItemMarginPx = CommonUtil.dip2px(activity, 22.0F);
        defaultItemMarginTopPx = CommonUtil.dip2px(activity, 6.0F);
        defaultItemMarginBottomPx = CommonUtil.dip2px(activity, 22.0F);

        LinearLayoutManager homeManager = new LinearLayoutManager(activity);
        home_adapter = new HeadRecyclerViewAdapter();
        home_adapter.setItemClickListener(this);
        home_adapter.setHeaderView(head_view);
        home_recycler.addItemDecoration(new SpaceItemDecoration());
        home_recycler.setLayoutManager(homeManager);
        home_recycler.setAdapter(home_adapter);

        home_swipe.setOnRefreshListener(this);
        // Initial load; onRefresh makes the same call for pull-to-refresh.
        mPresenter.refresh();
    }

    /**
     * banner点击回调
     */
    private void bannerPageClick(AdPageInfo info) {
        // The click is logged with the page id before routing, so it is counted even when the type
        // matches no case.
        Map<String, String> map = new HashMap<String, String>();
        map.put("multimediaId", String.valueOf(info.getId()));
        MobclickAgent.onEvent(activity, "ring_click_banner", map);
        // Type 1 opens LinkActivity with the click URL and title, 2 previews the ring with this
        // id, 3 opens the category with this id and title, 4 opens the permission screen; any
        // other type does nothing further.
        switch (info.getType()) {
            case 1: {
                LinkActivity.startLinkActivity(activity, info.getClickUrl(), info.getTitle());
                break;
            }
            case 2: {
                RingPreviewActivity.startRingPreviewActivity(activity, info.getId());
                break;
            }
            case 3: {
                RingClassifyListActivity.startRingClassifyListActivity(activity, info.getId(), info.getTitle());
                break;
            }
            case 4: {
                PermissionActivity.startPermissionActivity(activity);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ring_home;
    }

    /**
     * 注册监听事件
     */
    private void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("ring_video_refresh");
        filter.addAction("ring_video_complete");
        receiver = new RingReceiver();
        // Registered on the host activity rather than on the fragment, so onDestroy must
        // unregister it from the same activity.
        activity.registerReceiver(receiver, filter);
    }

    /**
     * 广播接收
     */
    private class RingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both actions are handled the same way: the list loaded in init is passed to
            // myAdapter again.
            if ("ring_video_complete".equals(action) || "ring_video_refresh".equals(action)) {
                myAdapter.addData(myData);
            }
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    /**
     * banner更新
     */
    @Override
    public void onBannerCallBack(final List<AdPageInfo> list) {
        // new Handler() binds to the calling thread's looper, so this callback must come from a
        // thread that has one; the banner update then runs on that thread's next message pass.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the presenter to pass an ArrayList.
                special_banner.setInfoList((ArrayList<AdPageInfo>) list).setUp();
            }
        });
    }

    /**
     * 刷新回调
     */
    @Override
    public void onClassifyCallBack(final List<SubjectEntity> list) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The spinner is stopped only after the subjects have been handed to the adapter.
                home_adapter.addData(list);
                home_swipe.setRefreshing(false);
            }
        });
    }

    /**
     * 刷新失败回调
     */
    @Override
    public void onRefreshFailure() {
        // Unlike the two success callbacks, this touches views directly, so it must be called on
        // the UI thread.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        home_swipe.setRefreshing(false);
    }

    /**
     * 无网络回调
     */
    @Override
    public void onNoNetWork() {
        // Handled the same way as onRefreshFailure: a toast and the spinner stopped, with no
        // retry.
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        home_swipe.setRefreshing(false);
    }

    /**
     * 点击查看所有回调
     */
    @Override
    public void onCheckedAll(int classifyId, String classifyName) {
        // Opens the category first, then logs the click with the category id.
        RingClassifyListActivity.startRingClassifyListActivity(activity, classifyId, classifyName);
        Map<String, String> map = new HashMap<String, String>();
        map.put("classifyId", String.valueOf(classifyId));
        MobclickAgent.onEvent(activity, "ring_click_classify", map);
    }

    /**
     * 点击条目回调
     */
    @Override
    public void onItemClick(MultimediaVO vo) {
        RingPreviewActivity.startRingPreviewActivity(activity, vo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initBroadcast; Android throws IllegalArgumentException for a
        // receiver that was never registered, so init must have run before this.
        activity.unregisterReceiver(receiver);
    }

    /**
     * 列表设置
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        public SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Position 1 gets 22dp above and below; later rows get 6dp above and 22dp below, and a
            // row whose adapter position is unknown (-1) also takes these later-row offsets.
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == 0) {
                //头部不设间距
            } else if (childAdapterPosition == 1) {
                outRect.top = firstItemMarginPx;
                outRect.bottom = firstItemMarginPx;
            } else {
                outRect.top = defaultItemMarginTopPx;
                outRect.bottom = defaultItemMarginBottomPx;
            }
        }
    }

    //列表设置
    private class MyItemDecoration extends RecyclerView.ItemDecoration {
        public MyItemDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every strip item after the first position is pushed 6dp to the right, which spaces
            // items along the horizontal strip; the first item sits flush at the left.
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition == 0) {
                outRect.left = 0;
            } else {
                outRect.left = myItemMarginPx;
            }
        }
    }
}
