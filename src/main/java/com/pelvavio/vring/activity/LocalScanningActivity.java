/*
 * Shows the videos of one folder group handed over by LocalFilesActivity. onCreate takes the
 * group's video list from the "LocalFile" extra, and onResume builds the adapter with the
 * forwarded contactName. A row tap marks or clears the adapter's selected position.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavio.vring.Adapter.VideoAdapter;
import com.pelvavio.vring.Entity.LocalFile;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocalScanningActivity extends Activity {

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    @OnItemClick(R.id.lv_localScan)
    public void lv_localScanOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the selected row again clears the selection to -1. Tapping any other row moves
        // the selection there, then the adapter redraws every row.
        if(videoAdapter.newPosition==position){
            videoAdapter.newPosition=-1;
        }else {
            videoAdapter.newPosition = position;
        }
        videoAdapter.notifyDataSetChanged();

    }

    @ViewInject(R.id.tv_navTitle)
    TextView tv_navTitle;
    @ViewInject(R.id.img_navRight)
    ImageView img_navRight;

    @ViewInject(R.id.lv_localScan)
    ListView lv_localScan;
    @ViewInject(R.id.img_localNull)
    ImageView img_localNull;

    public List<Video> videoList = new ArrayList<Video>();

    VideoAdapter videoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_scanning);
        ViewUtils.inject(LocalScanningActivity.this);
        tv_navTitle.setText("本地列表");
        // Reads the group that LocalFilesActivity's item click puts into the intent.
        LocalFile localfile = (LocalFile) getIntent().getSerializableExtra("LocalFile");
        videoList = localfile.getVideoList();
    }

    /**
     * Shows the list when it has videos, otherwise the empty-state image.
     */
    public void upLoderViews() {
        if (videoList != null && videoList.size() != 0) {
            lv_localScan.setVisibility(View.VISIBLE);
            img_localNull.setVisibility(View.GONE);
        } else {
            lv_localScan.setVisibility(View.GONE);
            img_localNull.setVisibility(View.VISIBLE);
        }
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("查看本地");
        MobclickAgent.onResume(this);

        // The adapter is built only for a non-empty list, which is also the only case where
        // upLoderViews makes the list, and so its item clicks, visible.
        if (videoList != null && videoList.size() != 0) {
            videoAdapter = new VideoAdapter(LocalScanningActivity.this, videoList);
            videoAdapter.contactName=getIntent().getStringExtra("contactName");
            lv_localScan.setAdapter(videoAdapter);

        }
        upLoderViews();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("查看本地");
        MobclickAgent.onPause(this);

    }
}
