/*
 * Shows the locally stored ring entries from RingDBManager.getAllRingInfo in a three-column grid,
 * opens a preview for a tapped entry, and offers an edit mode for deleting several entries at
 * once. The adapter reports taps and checkbox changes back through the two listener interfaces.
 * checkedSet holds the adapter positions currently checked, and those positions are used as
 * indexes into data when deleting. Entering edit mode clears the set, while cancelling or
 * finishing a delete restores the normal header. A receiver, registered in onCreate and
 * unregistered in onDestroy, hands data back to the adapter when "ring_video_refresh" or
 * "ring_video_complete" is broadcast, and the delete path sends "ring_video_refresh" itself.
 */
package com.pelvavio.vring.activity.ring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.ring.CheckedType;
import com.pelvavio.vring.adapter.ring.RingLocalListAdapter;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地列表
 */
public class RingLocalListActivity extends BaseActivity implements RingLocalListAdapter.OnCheckedListener,RingLocalListAdapter.OnListenerLocalItem {

    @BindView(R.id.local_bar)
    LinearLayout local_bar;
    @BindView(R.id.local_back)
    ImageView local_back;
    @BindView(R.id.local_title)
    TextView local_title;
    @BindView(R.id.local_delete_count)
    TextView local_delete_count;
    @BindView(R.id.local_editor)
    ImageView editor_button;
    @BindView(R.id.local_delete_ll)
    LinearLayout delete_ll;

    @BindView(R.id.local_list_recycler)
    RecyclerView mRecycler;
    private RingLocalListAdapter mAdapter;
    private List<RingDBManager> data;
    /**
     * These are only starting values; onCreate replaces both with 12dp and 2dp converted to pixels
     * for the screen density, before SpaceItemDecoration reads them.
     */
    private int marginTopPx = 36;
    private int marginSidePx = 6;

    /**
     * Adapter positions of checked items; being a set, checking the same position twice still
     * counts once.
     */
    private Set<Integer> checkedSet;

    private RingReceiver receiver;

    public static void startRingLocalListActivity(Context context){
        Intent intent = new Intent();
        intent.setClass(context,RingLocalListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_local);
        ButterKnife.bind(this);
        // On Lollipop and later the layout draws under a transparent status bar, and the
        // status_padding view takes the bar's height so content starts below it; older versions
        // colour the header bar instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //沉浸式状态栏
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置高度
            View v = findViewById(R.id.status_padding);
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            lp.height = CommonHelper.getInstance().getStatusBarHeight(this);
        }else {
            local_bar.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        initBroadcast();

        marginTopPx = CommonUtil.dip2px(this,12.0F);
        marginSidePx = CommonUtil.dip2px(this,2.0F);

        checkedSet = new HashSet<>();
        mAdapter = new RingLocalListAdapter(this,this);
        // With three columns, adapter positions 0, 1 and 2 form the top row, which
        // SpaceItemDecoration gives extra top space.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
        mRecycler.setLayoutManager(gridLayoutManager);
        mRecycler.addItemDecoration(new SpaceItemDecoration());

        data = RingDBManager.getAllRingInfo();
        mAdapter.addData(data);

        mRecycler.setAdapter(mAdapter);
    }


    @Override
    public void onClickItem(RingDBManager ringDB) {
        MultimediaVO multimediaVO = new MultimediaVO();
        multimediaVO.setMultimediaId(ringDB.getMultimediaId());
        multimediaVO.setMultimediaTitle(ringDB.getMultimediaTitle());
        multimediaVO.setVideoTitle(ringDB.getVideoTitle());
        multimediaVO.setVideoName(ringDB.getVideoName());
        multimediaVO.setVideoPath(ringDB.getVideoPath());
        multimediaVO.setWidth(ringDB.getWidth());
        multimediaVO.setHeight(ringDB.getHeight());
        multimediaVO.setAudioTitle(ringDB.getAudioTitle());
        multimediaVO.setAudioName(ringDB.getAudioName());
        multimediaVO.setAudioPath(ringDB.getAudioPath());
        multimediaVO.setSinger(ringDB.getSinger());
        multimediaVO.setAlbum(ringDB.getAlbum());
        multimediaVO.setPicturePath(ringDB.getPicturePath());
        multimediaVO.setLocalVideoPath(ringDB.getLocalVideoPath());
        multimediaVO.setLocalAudioPath(ringDB.getLocalAudioPath());
        multimediaVO.setLocalPicturePath(ringDB.getLocalPicturePath());
        RingPreviewActivity.startRingPreviewActivity(this,multimediaVO);
    }

    @OnClick(R.id.local_back)
    protected void onClickBack(){
        finish();
    }

    @Override
    public void onChecked(int position, CheckedType type) {
        if(type == CheckedType.Checked){
           checkedSet.add(position);

        }else {
            checkedSet.remove(position);
        }

        local_delete_count.setText("已选 " + checkedSet.size() + " 个视频");
    }

    @OnClick(R.id.local_cancel)
    protected void OnClickCancel(){
        local_back.setVisibility(View.VISIBLE);
        local_title.setVisibility(View.VISIBLE);
        local_delete_count.setVisibility(View.GONE);
        editor_button.setVisibility(View.VISIBLE);
        delete_ll.setVisibility(View.GONE);
        mAdapter.deleteState(false);
    }

    @OnClick(R.id.local_editor)
    protected void onClickEditor(){
        local_back.setVisibility(View.GONE);
        local_title.setVisibility(View.GONE);
        local_delete_count.setVisibility(View.VISIBLE);
        local_delete_count.setText("请选择");
        editor_button.setVisibility(View.GONE);
        delete_ll.setVisibility(View.VISIBLE);
        checkedSet.clear();
        mAdapter.deleteState(true);
    }

    @OnClick(R.id.local_delete)
    protected void onClickDelete(){
        // With nothing checked, no deletion or broadcast happens and the screen simply leaves edit
        // mode.
        if(checkedSet.size() > 0){

            List<Integer> itemList = new ArrayList<>();
            // For each checked position, records the entry's multimedia id and deletes its local
            // video, audio and picture files.
            for(int pos : checkedSet){
                RingDBManager ringDBManager = data.get(pos);
                itemList.add(ringDBManager.getMultimediaId());

                FunctionUtil.deleteFile(ringDBManager.getLocalVideoPath());
                FunctionUtil.deleteFile(ringDBManager.getLocalAudioPath());
                FunctionUtil.deleteFile(ringDBManager.getLocalPicturePath());
            }

            // This local array hides the field of the same name, so this.data on the lines below
            // still refers to the list field.
            Integer[] data = new Integer[itemList.size()];
            itemList.toArray(data);
            RingDBManager.deleteRingInfo(data);
            mAdapter.addData(this.data);

            // The broadcast also reaches this activity's own RingReceiver, which hands data to the
            // adapter again and calls notifyDataSetChanged.
            Intent intent = new Intent();
            intent.setAction("ring_video_refresh");
            sendBroadcast(intent);
        }
        OnClickCancel();
    }

    /**
     * Both actions are handled the same way in RingReceiver.onReceive.
     */
    private void initBroadcast(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("ring_video_refresh");
        filter.addAction("ring_video_complete");
        receiver = new RingReceiver();
        registerReceiver(receiver,filter);
    }

    private class RingReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if("ring_video_complete".equals(action) || "ring_video_refresh".equals(action)){
                mAdapter.addData(RingLocalListActivity.this.data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initBroadcast, which onCreate makes once.
        unregisterReceiver(receiver);
    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            switch (parent.getChildAdapterPosition(view)){
                case 0:
                case 1:
                case 2:
                    outRect.top = marginTopPx;
                    break;
                default:
                    outRect.top = 0;
            }

            outRect.left = marginSidePx;
            outRect.right = marginSidePx;

        }
    }
}
