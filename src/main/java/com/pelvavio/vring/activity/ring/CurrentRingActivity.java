/*
 * Plays the locally stored video of the ring currently set, full screen under a transparent status
 * bar, and pauses or resumes it as ring broadcasts arrive. onCreate sizes the status padding view,
 * registers a receiver for three broadcast actions, binds views and loads the ijk player
 * libraries. It then looks up the current ring by the id kept in SharedManager and plays that
 * ring's local path. The lifecycle callbacks forward start, pause and stop to the video view, and
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.pelvavio.vring.activity.ring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class CurrentRingActivity extends AppCompatActivity {

    @BindView(R.id.current_video)
    FVideoTextureView videoView;

    private RingReceiver receiver;

    public static void startCurrentRingActivity(Context context) {
        Intent it = new Intent(context, CurrentRingActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_ring);
        // On Lollipop and later the layout draws beneath a transparent status bar, so
        // status_padding is given the status bar's height to push content below it; older versions
        // keep the default bar and skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            View v = findViewById(R.id.status_padding);
            ViewGroup.LayoutParams vl = v.getLayoutParams();
            vl.height = CommonHelper.getInstance().getStatusBarHeight(this);
        }

        // The receiver registered here is unregistered in onDestroy. Broadcasts registered without
        // a handler are delivered on the main thread, so it cannot touch videoView before the bind
        // call below has set that field.
        initBroadcast();

        ButterKnife.bind(this);

        // The native player libraries have to be loaded before videoView is resumed or asked to
        // play anything below.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        this.videoView.onResume();
        // Shows the ring saved as the incoming-call ring (nothing when none is set).
        MultimediaVO current = RingDBManager.getCurrentRingInfo(SharedManager.getInstance().getRingMultimediaId());
        if (current != null) {
            onPlay(current.getLocalVideoPath());
        }
    }

    private void initBroadcast() {
        IntentFilter it = new IntentFilter();
        it.addAction("start_ring");
        it.addAction("end_ring");
        it.addAction("ring_video_complete");
        receiver = new RingReceiver();
        registerReceiver(receiver, it);
    }


    /**
     * A null or empty path, such as a ring with no downloaded video, is ignored and nothing plays.
     */
    public void onPlay(String path) {
        if(!TextUtils.isEmpty(path)) {
            this.videoView.onPlayLocalVideo(path);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // videoView starts when the activity becomes visible and pauses in onPause, so playback
        // follows the activity lifecycle.
        videoView.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the receiver is removed here, matching the registration made in
        // onCreate.
        videoView.onStop();
        unregisterReceiver(receiver);
    }

    @OnClick(R.id.current_back)
    protected void onBack() {
        finish();
    }

    /**
     * The current video is paused while a ring is playing ("start_ring") and restarted at
     * "end_ring". "ring_video_complete" only shows a toast.
     */
    private class RingReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "start_ring":
                    videoView.onPause();
                    break;
                case "end_ring":
                    videoView.onStart();
                    break;
                case "ring_video_complete":
                    Toast.makeText(CurrentRingActivity.this, "新的微铃已准备就绪!", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }
}
