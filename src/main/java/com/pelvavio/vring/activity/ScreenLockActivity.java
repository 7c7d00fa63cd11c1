/*
 * Plays a looping, muted video over the lock screen with a live clock, and closes itself when the
 * user slides it away or a finish broadcast arrives. onCreate sets the window flags, binds views,
 * reads the optional "videoInfo" extra, starts playback and the clock thread, opens the
 * "homeChoice" preferences and registers the finish receiver. onStart and onStop write the
 * "IsLocked" flag to those preferences, and onResume plays or pauses depending on whether the
 * screen is on. The SlideLayout callbacks move the date block and fade the clock text while
 * dragging, and onDestroy stops the video, interrupts the clock thread and unregisters the
 * receiver.
 */
package com.pelvavio.vring.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.custom.SlideLayout;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.utils.TimeThread;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ScreenLockActivity extends BaseActivity implements SlideLayout.OnSlideListener {

    /**
     * Any broadcast with this action that reaches the receiver registered in onCreate finishes the
     * screen.
     */
    public static final String RECEIVER_ACTION_FINISH_A = "action_a";
    @BindView(R.id.screenlock_video)
    FVideoTextureView mScreenlockVideo;
    @BindView(R.id.tv_hour)
    TextView mTvTime;
    @BindView(R.id.Sliding_layer)
    SlideLayout mSlidingLayer;
    @BindView(R.id.ll_date)
    LinearLayout mLlDate;
    @BindView(R.id.tv_minute)
    TextView mTvMinute;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.test_date)
    TextView mTestDate;
    private TimeThread mTimeThread;
    private ViewGroup.MarginLayoutParams mParams;
    /**
     * Divisor that turns a slide offset into pixels of movement and steps of alpha; an offset of
     * 300 gives 100.
     */
    private final int titleMoveRate = 3;//移动速率

    private boolean isFront;
    private String mAction;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private FinishActivityRecevier mRecevier;
    private MultimediaVO mVideoInfo;
    private ImageView unlockButton;

    /**
     * 在锁屏之上显示并保持屏幕常亮
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags show the window over the keyguard, dismiss the keyguard and keep the screen
        // on, and they are added before the content view is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.main_layout);
        ButterKnife.bind(this);
        // Left null when the extra is absent; onPlay then falls back to the default video.
        mVideoInfo = (MultimediaVO) getIntent().getSerializableExtra("videoInfo");
        // Both init calls use views injected by ButterKnife.bind, so they must come after it.
        initScreenLock();
        initData();
        // The editor has to exist before onStart, which runs after onCreate and writes through it.
        sharedPreferences = getSharedPreferences("homeChoice", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        mRecevier = new FinishActivityRecevier();
        registerFinishReciver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mAction = intent.getStringExtra("SCREEN");
    }

    private void initData() {
        // Keeps the live layout params object of the date block, so onOffset changes its top
        // margin directly.
        mParams = (ViewGroup.MarginLayoutParams) mLlDate.getLayoutParams();
        mSlidingLayer.setListener(this);
        // The thread writes to the four clock and date views; onDestroy interrupts it.
        mTimeThread = new TimeThread(mTvTime, mTvDate, mTvMinute, mTestDate);
        mTimeThread.start();
    }

    /**
     * Chooses the stored local path when there is one and otherwise a fixed default file; for
     * example, a null mVideoInfo leaves the path as "" and the default plays. Sound is muted in
     * either case.
     */
    public void onPlay() {
        String localVideoPath = "";
        if (mVideoInfo != null) {
            localVideoPath = mVideoInfo.getLocalVideoPath();
        }
        // getLocalVideoPath may return null, so null and empty are both treated as no video.
        if (localVideoPath != null && !localVideoPath.equals("")) {
            mScreenlockVideo.onPlayLocalVideo(localVideoPath);
        } else {
            mScreenlockVideo.onPlayLocalVideo("/storage/emulated/0/Begin/ring/video/default_ring_video.mp4");
        }
        mScreenlockVideo.setMute();
    }

    /**
     * 开始播放视频
     */
    private void initScreenLock() {
        // The native player libraries are loaded before the player set up just below is used.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // Looping is set, and the completion listener also restarts playback, so the video keeps
        // repeating.
        mScreenlockVideo.getMediaPlayer().setLooping(true);
        mScreenlockVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                iMediaPlayer.start();
            }
        });

        onPlay();
    }

    /**
     * 重写按键方法，禁用返回键和菜单键
     */

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back and menu keys so they cannot leave the lock screen;
        // every other key goes to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                return true;
            case KeyEvent.KEYCODE_MENU:

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 失去焦点时关闭系统对话框
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // When the window loses focus, for example to the notification shade, it broadcasts a
        // request for system dialogs to close.
        if (!hasFocus) {
            Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(closeDialog);
        }
    }

    /**
     * 判断当屏幕亮屏亮灭的时候播放视频与暂停
     */
    private void isScreenOn() {
        // onResume can run while the display is off, so playback only resumes when PowerManager
        // reports the screen on, and is paused otherwise.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (pm.isScreenOn()) {
            Log.e("==TAG==", "开始");
            Log.e("==TAG==", "" + mScreenlockVideo.getMediaPlayer().getCurrentPosition());
            mScreenlockVideo.onStart();
        } else {
            mScreenlockVideo.onPause();
            Log.e("==TAG==", "停止");
            Log.e("==TAG==", "" + mScreenlockVideo.getMediaPlayer().getCurrentPosition());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("==TAG==", "可见");
        isScreenOn();
    }


    /**
     * 将全局变量的值更改
     */
    @Override
    protected void onStart() {
        // commit writes the flag synchronously before the activity becomes visible, so readers of
        // "IsLocked" in "homeChoice" see the current state.
        isFront = true;
        editor.putBoolean("IsLocked", isFront);
        editor.commit();
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Cleared again here so the stored flag is true only between onStart and onStop.
        isFront = false;
        editor.putBoolean("IsLocked", isFront);
        editor.commit();
        super.onStop();
    }

    /**
     * 注册广播
     */
    private void registerFinishReciver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(RECEIVER_ACTION_FINISH_A);
        registerReceiver(mRecevier, filter);
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // Releases what onCreate started: the player, the clock thread and the registered
        // receiver.
        super.onDestroy();
        Log.i("==TAG==", "新微铃来电 ： 销毁了");
        mScreenlockVideo.onStop();
        mTimeThread.interrupt();
        if (mRecevier != null) {
            unregisterReceiver(mRecevier);
        }
    }

    /**
     * 自定义广播接收者（收到结束广播时销毁该界面）
     */
    private class FinishActivityRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the finish action is acted on, through the same onFinish the slide layout
            // calls.
            if (RECEIVER_ACTION_FINISH_A.equals(intent.getAction())) {
                ScreenLockActivity.this.onFinish();
            }
        }
    }

    /**
     * SLider 方法
     */
    @Override
    public void onOffset(int offset) {
        // The 765 limit is 255 times titleMoveRate, which keeps the alpha 255 - moving above zero;
        // an offset of 600 gives moving 200, a top margin of -200 and alpha 55. At 765 and above
        // the last values stay as they were.
        if (offset < 765) {
            int moving = offset / titleMoveRate;
            mParams.topMargin = -moving;
            mTvTime.setTextColor(Color.argb(255 - moving, 250, 250, 250));
            mTvDate.setTextColor(Color.argb(255 - moving, 250, 250, 250));
            mTestDate.setTextColor(Color.argb(255 - moving, 250, 250, 250));
            mTvMinute.setTextColor(Color.argb(255 - moving, 250, 250, 250));
        }
    }

    @Override
    public void onActionUp(int offset) {
        // On release the offset is applied again; an offset of 0 gives a top margin of 0 and alpha
        // 255, the fully visible starting state.
        int moving = offset / titleMoveRate;
        mParams.topMargin = moving;
        mTvTime.setTextColor(Color.argb(255 + moving, 250, 250, 250));
        mTvDate.setTextColor(Color.argb(255 + moving, 250, 250, 250));
        mTestDate.setTextColor(Color.argb(255 + moving, 250, 250, 250));
        mTvMinute.setTextColor(Color.argb(255 + moving, 250, 250, 250));

    }

    @Override
    public void onFinish() {
        // Reached both from a completed slide and from the finish broadcast.
        finish();
    }

    @OnClick({R.id.iv_camera, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Asks any camera app to take a photo, with request code 1.
            case R.id.iv_camera:
                Intent mImageIntent = new Intent();
                mImageIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                mImageIntent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(mImageIntent, 1);
                break;
            case R.id.iv_phone:
                Intent mIntent = new Intent();
                // Starts the emergency dialer through this action string, so only emergency calls
                // can be made from the lock screen.
                mIntent.setAction("com.android.phone.EmergencyDialer.DIAL");
                startActivity(mIntent);
                break;
        }
    }
}
