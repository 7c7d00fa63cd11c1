/*
 * Wraps the single Video from the extra "video" in a one-element list and shows it with
 * NetWorkVideoAdapter, already opened so its operation bar is visible at once. The title is the
 * video's name. With no extra, the list is empty and no row is opened. Tapping the row toggles it
 * closed and open again through newPosition.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.lidroid.xutils.view.annotation.event.OnItemClick;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One carousel video (Serializable extra "video"), shown as an opened row of the network video
 * list so it can be previewed, praised, downloaded, set and shared like any listed video.
 */
public class VideoActivity extends Activity {
    @ViewInject(R.id.tv_navTitle)
    private TextView tv_navTitle;
    @ViewInject(R.id.lv_video)
    private ListView lv_video;
    private NetWorkVideoAdapter netWorkVideoAdapter;

    @OnClick(R.id.ll_navLeft)
    public void ll_navLeftClick(View v) {
        finish();
        overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
    }

    @OnItemClick(R.id.lv_video)
    public void lv_videoOnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With only one row, each tap flips newPosition between 0 and -1.
        netWorkVideoAdapter.newPosition = netWorkVideoAdapter.newPosition == position ? -1 : position;
        netWorkVideoAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_video);
        ViewUtils.inject(this);
        Video video = (Video) getIntent().getSerializableExtra("video");
        List<Video> list = new ArrayList<Video>();
        if (video != null) {
            list.add(video);
            tv_navTitle.setText(video.getName());
        }
        netWorkVideoAdapter = new NetWorkVideoAdapter(this, list);
        // Row 0 is opened when the video exists; -1 keeps an empty list from pointing at a row
        // that is not there.
        netWorkVideoAdapter.newPosition = list.isEmpty() ? -1 : 0;
        lv_video.setAdapter(netWorkVideoAdapter);
    }
}
