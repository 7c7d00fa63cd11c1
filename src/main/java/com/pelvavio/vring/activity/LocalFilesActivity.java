/*
 * Lists the device's local media grouped by folder. onResume and the right nav button both scan
 * local media, group the videos by directory path, rebuild the list adapter when any group exists,
 * and then switch between the list and an empty-state image. Tapping a group opens
 * LocalScanningActivity with that group and the contactName extra this activity received. Grouping
 * always starts from a fresh list, so each rescan replaces the previous result instead of adding
 * to it.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvavio.vring.Adapter.LocalFileAdapter;
import com.pelvavio.vring.Entity.LocalFile;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.CommonFunctions;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LocalFilesActivity extends Activity {

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    @OnClick(R.id.ll_navRight)
    public void ll_navRightClick(View v) {
        // Runs the same scan, group and show sequence as onResume, plus an analytics event, so the
        // user can refresh without leaving the screen.
        MobclickAgent.onEvent(LocalFilesActivity.this, "VringLocalScanning");
        List<Video> videoList = CommonFunctions.sCanningLocalMedia(this);
        classificationFiles(videoList);
        // The adapter is replaced only when groups exist. When the scan finds nothing, the old
        // adapter stays attached but upLoderViews hides the list.
        if (localFileList != null && localFileList.size() != 0) {
            localFileAdapter = new LocalFileAdapter(LocalFilesActivity.this, localFileList);
            lv_localFile.setAdapter(localFileAdapter);
        }
        upLoderViews();
    }

    @OnItemClick(R.id.lv_localFile)
    public void lv_localFileOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(LocalFilesActivity.this, LocalScanningActivity.class);
        // The whole group, including its video list, travels as an intent extra, so LocalFile must
        // be serializable. contactName is passed through unchanged for the next screen.
        intent.putExtra("LocalFile", localFileList.get(position));
        intent.putExtra("contactName", getIntent().getStringExtra("contactName"));
        startActivity(intent);
        overridePendingTransition(R.anim.move_in, R.anim.move_out);

    }

    @ViewInject(R.id.tv_navTitle)
    TextView tv_navTitle;
    @ViewInject(R.id.img_navRight)
    ImageView img_navRight;


    @ViewInject(R.id.lv_localFile)
    ListView lv_localFile;
    @ViewInject(R.id.img_localNull)
    ImageView img_localNull;

    /**
     * Rebuilt by classificationFiles on every scan; item positions in lv_localFile index straight
     * into it.
     */
    List<LocalFile> localFileList = new ArrayList<LocalFile>();

    LocalFileAdapter localFileAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_files);
        ViewUtils.inject(LocalFilesActivity.this);
        tv_navTitle.setText("本地列表");
        img_navRight.setImageResource(R.drawable.saomiao_06);
    }

    /**
     * Must run after classificationFiles so that visibility matches the freshly built list.
     */
    public void upLoderViews() {
        if (localFileList != null && localFileList.size() != 0) {
            lv_localFile.setVisibility(View.VISIBLE);
            img_localNull.setVisibility(View.GONE);

        } else {
            lv_localFile.setVisibility(View.GONE);
            img_localNull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups videos into LocalFile entries by the folder part of their voice URL, in scan order.
     */
    public void classificationFiles(List<Video> videos) {
        localFileList = new ArrayList<LocalFile>();
        for (Video video : videos) {
            boolean isSave = true;
            for (LocalFile subfiles : localFileList) {
                // Matches when the group path appears anywhere in the URL. A video in a subfolder
                // therefore joins its parent's group if that group was created first: with group
                // "/sdcard/a/", "/sdcard/a/b/y.mp3" goes into it.
                int pindex = video.getVoiceurl().indexOf(subfiles.getFilePath());
                if (pindex != -1) {
                    subfiles.getVideoList().add(video);
                    isSave = false;
                    break;
                }
            }
            if (isSave) {
                // Keeps everything up to and including the last slash: in "/sdcard/a/x.mp3" the
                // last "/" is at index 9, so substring(0, 10) gives "/sdcard/a/".
                int tempindex = video.getVoiceurl().lastIndexOf("/");
                String newPath = video.getVoiceurl().substring(0, tempindex + 1);
                LocalFile localFile = new LocalFile();
                localFile.setVideoList(new ArrayList<Video>());
                localFile.setFilePath(newPath);
                localFile.getVideoList().add(video);
                localFileList.add(localFile);
            }
        }

    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("查看本地");
        MobclickAgent.onResume(this);
        List<Video> videoList = CommonFunctions.sCanningLocalMedia(this);
        classificationFiles(videoList);
        if (localFileList != null && localFileList.size() != 0) {
            localFileAdapter = new LocalFileAdapter(LocalFilesActivity.this, localFileList);
            lv_localFile.setAdapter(localFileAdapter);
        }
        upLoderViews();
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("查看本地");
        MobclickAgent.onPause(this);

    }
}
