/*
 * Shows a caller overlay window with a muted, looping local video, the caller's number and area, a
 * guide animation and a slide panel. The methods must run in order: onCreate inflates the layout
 * and wires the listeners, onShow adds the view to the WindowManager, and onPlay starts the video.
 * While the user drags, the slide panel's callbacks move and fade the title. Hang-up or finish
 * tears everything down through onDestroy, which clears MyApplication.isPopupRemind and removes
 * the window.
 */
package com.pelvavio.vring.widget.window;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.R;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.pelvavio.vring.widget.toast.FaceObserver;
import com.elnefen.commoncomponents.SlideLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RingWindow implements FaceObserver, SlideLayout.OnSlideListener {
    private Context mContext;
    private View mView;
    private FVideoTextureView videoView;
    private MultimediaVO info;

    private TextView tv_name;
    private TextView tv_area;
    /**
     * Divisor that turns a slide offset in pixels into the title's margin shift and alpha drop.
     */
    private final int titleMoveRate = 3;    //标题滑动速率
    /**
     * Layout params of the title view, which the slide callbacks change directly.
     */
    private ViewGroup.MarginLayoutParams mTitleParams;
    private WindowManager windowManager;

    public RingWindow() {
    }

    public void onCreate(Context context, MultimediaVO info) {
        this.mContext = context;
        this.info = info;

        // Loads the ijk player's native libraries before any video view in the layout is used.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // Inflated without a parent because the view is later added straight to the WindowManager.
        mView = LayoutInflater.from(context).inflate(R.layout.ring_layout, null);
        videoView = (FVideoTextureView) mView.findViewById(R.id.ring_video);
        tv_name = (TextView) mView.findViewById(R.id.ring_name);
        tv_area = (TextView) mView.findViewById(R.id.ring_area);
        ImageView iv_guide = (ImageView) mView.findViewById(R.id.ring_guide_anim);
        mTitleParams = (ViewGroup.MarginLayoutParams) mView.findViewById(R.id.ring_title).getLayoutParams();

        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                // Restarting on completion makes the video loop for as long as the window is
                // shown.
                mp.start();
            }
        });

        SlideLayout slidePanel = (SlideLayout) mView.findViewById(R.id.ring_slide);
        // This object receives onOffset, onActionUp, onHangup and onFinish from the panel.
        slidePanel.setListener(this);

        iv_guide.setImageResource(R.drawable.anim_ring_guide);
        AnimationDrawable ad = (AnimationDrawable) iv_guide.getDrawable();
        ad.start();

        // A null or empty number is shown as an empty string.
        tv_name.setText(TextUtils.isEmpty(info.getPhoneNumber()) ? "" : info.getPhoneNumber());
        tv_area.setText(info.getPhoneArea());
    }

    public void onShow() {
        windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // A system-level window type, so the overlay sits above other apps (Android 8+ allows
        // only the application-overlay type for this).
        lp.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        lp.flags = WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        // A translucent format lets the overlay keep transparent areas.
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.CENTER;
        windowManager.addView(mView, lp);
    }

    public void onPlay() {
        String mVideoPath = info.getLocalVideoPath();
        // With no local video path nothing is played and the video view stays idle.
        if (!TextUtils.isEmpty(mVideoPath)) {
            videoView.onPlayLocalVideo(mVideoPath);
            videoView.setMute();
        }
    }

    @Override
    public void onOffset(int offset) {
        // The 765 limit is 255 × 3, so titleOffset stays at or below 254 and the alpha 255 −
        // titleOffset stays between 1 and 255. For example, offset 300 gives titleOffset 100, a
        // top margin of −100 and alpha 155.
        if (offset < 765) {
            int titleOffset = offset / titleMoveRate;
            mTitleParams.topMargin = -titleOffset;
            tv_name.setTextColor(Color.argb(255 - titleOffset, 250, 250, 250));
            tv_area.setTextColor(Color.argb(255 - titleOffset, 250, 250, 250));
        }
    }

    @Override
    public void onActionUp(int offset) {
        // On release the title gets a margin of offset / 3 and an alpha of offset / 3 + 255. With
        // offset 0 it returns to its original margin at full opacity.
        int titleOffset = offset / titleMoveRate;
        mTitleParams.topMargin = titleOffset;
        tv_name.setTextColor(Color.argb(titleOffset + 255, 250, 250, 250));
        tv_area.setTextColor(Color.argb(titleOffset + 255, 250, 250, 250));
    }

    @Override
    public void onHangup() {
        onDestroy();
    }

    @Override
    public void onFinish() {
        onDestroy();
    }

    /**
     * Relies on onShow having set windowManager. Nulling mView means only the first call removes
     * the window, though videoView.onStop runs on every call.
     */
    private void onDestroy() {
        MyApplication.isPopupRemind = false;
        videoView.onStop();
        if (mView != null) {
            windowManager.removeView(mView);
            mView = null;
        }
    }
}
