/*
 * Shows an incoming ring as a full-screen window with a looping muted local video, the caller's
 * number and area, and a slide control. Call onCreate to build the views, then show and onPlay.
 * show displays the view the same way RemindToast.onShow does. Sliding moves and fades the title
 * through onOffset, and both a finished slide and a hang-up end in onDestroy.
 */
package com.pelvavio.vring.widget.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.R;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.elnefen.commoncomponents.SlideLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 自定义Toast来显示响铃视频界面
 *
 */
public class RingToast implements FaceObserver, SlideLayout.OnSlideListener {

    //弹出框上下文
    private Context mContext;

    //提醒框view
    private View mView;
    //消息实体
    private MultimediaVO info;
    //视频播放器控件
    private FVideoTextureView videoView;
    private TextView tv_name;
    private TextView tv_area;
    /**
     * Divider from slide distance to title movement: every 3 units of slide move the title one
     * pixel and change its alpha by one.
     */
    private final int titleMoveRate = 3;
    private ViewGroup.MarginLayoutParams mTitleParams;
    /**
     * Set after the first show, so later calls do nothing.
     */
    private boolean isShow = false;
    private WindowManager mWindowManager;

    private Toast toast;
    private Object mTN;
    private Method show;

    public void onCreate(Context mContext, MultimediaVO info) {
        this.mContext = mContext;
        this.info = info;
        if (null == toast)
            this.toast = new Toast(mContext);

        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mView = LayoutInflater.from(mContext).inflate(R.layout.ring_layout, null);
        videoView = (FVideoTextureView) mView.findViewById(R.id.ring_video);
        tv_name = (TextView) mView.findViewById(R.id.ring_name);
        tv_area = (TextView) mView.findViewById(R.id.ring_area);
        ImageView img = (ImageView) mView.findViewById(R.id.ring_guide_anim);
        // Restarting on completion makes the video loop until onDestroy stops it.
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                iMediaPlayer.start();
            }
        });
        SlideLayout slide = (SlideLayout) mView.findViewById(R.id.ring_slide);
        slide.setListener(this);
        View title = mView.findViewById(R.id.ring_title);
        // Kept so onOffset and onActionUp can change the title's top margin in place.
        mTitleParams = (ViewGroup.MarginLayoutParams) title.getLayoutParams();

        img.setImageResource(R.drawable.anim_ring_guide);
        ((AnimationDrawable) img.getDrawable()).start();

        // A null or empty phone number shows as an empty string.
        tv_name.setText(TextUtils.isEmpty(info.getPhoneNumber()) ? "" : info.getPhoneNumber());
        tv_area.setText(info.getPhoneArea());
        videoView.onResume();
        toast.setView(mView);
    }


    public void show() {
        if (!isShow) {
            mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                Field field = toast.getClass().getDeclaredField("mTN");
                field.setAccessible(true);
                mTN = field.get(toast);
                show = mTN.getClass().getMethod("show");
                Field tnParamsField = mTN.getClass().getDeclaredField("mParams");
                tnParamsField.setAccessible(true);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) tnParamsField.get(mTN);
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                Field tnNextViewField = mTN.getClass().getDeclaredField("mNextView");
                tnNextViewField.setAccessible(true);
                tnNextViewField.set(mTN, toast.getView());


            } catch (Exception e) {
                e.printStackTrace();
            }


            toast.setGravity(Gravity.CENTER, 0, 0);
            try {
                // A failed lookup above leaves show null, so this throws and also takes the
                // overlay path.
                show.invoke(mTN);
            } catch (Exception e) {
                // As in RemindToast: without the toast's show() the view goes to the window manager
                // as a full-screen overlay.
                RemindToast.addAsOverlay(mWindowManager, mView);
            }
            isShow = true;
        }
    }

    public void onPlay() {
        final String videoLocalPath = info.getLocalVideoPath();
        // Only a stored local file is played, always muted; without a path the video stays empty.
        if (!TextUtils.isEmpty(videoLocalPath)) {
            videoView.onPlayLocalVideo(videoLocalPath);
            videoView.setMute();
        }
    }

    @Override
    public void onOffset(int value) {
        // Only values under 765 (255 * 3) move the title, which keeps alpha 255 - offset at 1 or
        // more. For example, value 300 gives offset 100, a top margin of -100 and alpha 155.
        // Larger values leave the last state unchanged.
        if (value < (255 * titleMoveRate)) {
            int offset = value / titleMoveRate;
            mTitleParams.topMargin = -offset;
            tv_name.setTextColor(Color.argb(255 - offset, 250, 250, 250));
            tv_area.setTextColor(Color.argb(255 - offset, 250, 250, 250));
        }
    }

    @Override
    public void onActionUp(int value) {
        // Uses the signs opposite to onOffset; value 0 gives a margin of 0 and a full alpha of
        // 255.
        int offset = value / titleMoveRate;
        mTitleParams.topMargin = offset;
        tv_name.setTextColor(Color.argb(255 + offset, 250, 250, 250));
        tv_area.setTextColor(Color.argb(255 + offset, 250, 250, 250));
    }

    @Override
    public void onHangup() {
        onDestroy();
    }

    @Override
    public void onFinish() {
        onDestroy();
    }


    public void onDestroy() {
        MyApplication.isPopupRemind=false;
        videoView.onStop();
        // mView is cleared after removal, so a second onDestroy, such as onHangup after onFinish,
        // skips removeView. The removal still needs show to have set mWindowManager.
        if (null != mView) {
            mWindowManager.removeView(mView);
            mView = null;
        }
    }
}
