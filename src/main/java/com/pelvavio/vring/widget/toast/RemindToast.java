/*
 * Shows an incoming reminder as a full-screen window that plays the reminder's video or its
 * separate audio and shows the sender's name, subtitle and avatar. It also lets the user hold a
 * button to record a spoken reply. Callers run onCreate first, which inflates the views and holds
 * a wake lock that turns the screen on, then onPlay and onShow. Releasing the record button either
 * stops speech recognition, whose result then fills the shared Reminder and sends it, or sends at
 * once when there was no network at press time. Sending launches SendReminderActivity and tears
 * everything down.
 */
package com.pelvavio.vring.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.common.utils.PermissionUtils;
import com.pelvavio.vring.common.utils.reminder.SpeechRecognizerUtil;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.UserBean;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.elnefen.uicomponents.remind.MessageView;
import com.elnefen.uicomponents.remind.VoicePrompts;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 自定义Toast来显示提醒界面
 *
 */
public class RemindToast implements SpeechRecognizerUtil.AudioRecognizerListener, SpeechRecognizerUtil.AudioVolumeListener {

    //弹出框上下文
    private Context mContext;
    //声音播放器
    private MediaPlayer mMediaPlayer;

    private FVideoTextureView videoView;
    private MessageView messageView;
    //提醒框view
    private View mView;
    //提醒参数
    private RemindBean remindBean;
    //提醒参数
    private Reminder mReminder;

    private TextView friendName;
    //录音音量提示
    private VoicePrompts promptView;

    private WindowManager mWindowManager;

    private Toast mToast;
    /**
     * Toast's private TN object and its show method, looked up by reflection in onShow; show stays
     * null if that lookup fails.
     */
    private Object mTN;
    private Method show;
    /**
     * Set after the first onShow, so later calls do nothing.
     */
    private boolean isShow = false;

    /**
     * Audio mode taken from the reminder; the value 2 makes the video mute itself and play the
     * separate audio file instead.
     */
    private int audioTrack;
    /**
     * True while the video plays its own sound. It becomes false once audioTrack 2 switches to the
     * separate audio, and it decides whether recording mutes and later unmutes the video.
     */
    private boolean isOriginalSound=true;
    private boolean isClickAudioComplete=true;

    //语音识别的对象
    private SpeechRecognizerUtil mSpeechRecognizerUtil;
    /**
     * Seconds-based id made in onCreate; it names the reply's wav and txt files and is handed to
     * the speech recognizer.
     */
    private String conversationId="";

    private TextView recordText;

    //常亮
    PowerManager.WakeLock wakeLock;

    public void onCreate(Context mContext) {
        this.mContext = mContext;
        if (null == mToast)
            this.mToast = new Toast(mContext);

        FunctionUtil.wakeUpAndUnlock(mContext);
        PowerManager pm = (PowerManager)mContext.getSystemService(Context.POWER_SERVICE);
        // A dim screen lock that also turns the screen on when acquired; it stays held until
        // onDestroy releases it, so the screen does not sleep during the reminder.
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "tag");
        wakeLock.acquire();

        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        mMediaPlayer = new MediaPlayer();
        mReminder = new Reminder();

        createConversationId();
        mView = LayoutInflater.from(mContext).inflate(R.layout.remind_layout, null);
        videoView = (FVideoTextureView) mView.findViewById(R.id.remind_video_view);
        messageView = (MessageView) mView.findViewById(R.id.remind_voice_message);
        promptView = (VoicePrompts) mView.findViewById(R.id.remind_voice_volume);
        friendName = (TextView) mView.findViewById(R.id.remind_name);
        recordText = (TextView) mView.findViewById(R.id.remind_record_text);
        ImageView record = (ImageView) mView.findViewById(R.id.remind_record);

        record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press with no network only records that fact, so the matching release sends
                // the reply at once without recognition. With network, the press starts recording
                // and the release stops it. Cancel stops recording too but never sends.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //无网络时不进行语音识别
                        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
                            isNoneNet = true;
                            return true;
                        } else {
                            isNoneNet = false;
                            onRecordDown();
                            return true;
                        }
                    case MotionEvent.ACTION_UP:
                        if (isNoneNet) {
                            onSend();
                            return true;
                        } else {
                            onRecordUp();
                            return true;
                        }
                    case MotionEvent.ACTION_CANCEL:
                        if (!isNoneNet) {
                            onRecordUp();
                        }
                        return true;
                }
                return true;
            }
        });
        // Created after createConversationId so the recognizer gets the same id that the reply
        // file names use.
        mSpeechRecognizerUtil = new SpeechRecognizerUtil(mView.getContext(), conversationId);
        mSpeechRecognizerUtil.setAudioVolumeListener(this);
        videoView.onResume();
        // The view is only handed to the Toast here; it reaches the screen in onShow.
        mToast.setView(mView);
    }


    public void onShow() {
        if (!isShow) {
            mWindowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            try {
                // Reads the Toast's private TN object and overrides its window params so the view
                // fills the screen, takes no focus and lets touches outside it reach other
                // windows. It then puts this view into mNextView so that TN.show displays it.
                Field field = mToast.getClass().getDeclaredField("mTN");
                field.setAccessible(true);
                mTN = field.get(mToast);
                show = mTN.getClass().getMethod("show");
                Field tnParamsField = mTN.getClass().getDeclaredField("mParams");
                tnParamsField.setAccessible(true);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) tnParamsField.get(mTN);
                params.flags  = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                params.width  = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                Field tnNextViewField = mTN.getClass().getDeclaredField("mNextView");
                tnNextViewField.setAccessible(true);
                tnNextViewField.set(mTN, mToast.getView());


            } catch (Exception e) {
                e.printStackTrace();
            }


            mToast.setGravity(Gravity.CENTER, 0, 0);
            try {
                // If the lookup above failed, show is still null and this throws
                // NullPointerException, which also lands in the overlay fallback.
                show.invoke(mTN);
            } catch (Exception e) {
                // From API 25 the toast's TN has no show() to call: the view goes to the window
                // manager as a full-screen overlay instead.
                addAsOverlay(mWindowManager, mView);
            }
            isShow = true;
        }
    }

    public void onPlay(RemindBean remindBean, UserBean callBean) {
        this.remindBean = remindBean;

        audioTrack = remindBean.getAudioTrack();


        final String multimediaUrl=remindBean.getMultimediaPath();
        // With no video path, no listener is set and nothing plays; only the texts below are
        // filled.
        if(!TextUtils.isEmpty(multimediaUrl)){
            videoView.setVideoPath(multimediaUrl,multimediaUrl+"?vframe/jpg/offset/0.01");
            videoView.setFvMediaPlayerListener(new FVideoTextureView.FvMediaPlayerListener() {
                @Override
                public void onPrepared() {
                    // For audioTrack 2 the video is muted once prepared and the reminder's own
                    // audio file plays over it. isOriginalSound then being false makes each video
                    // completion restart that audio.
                    if(audioTrack==2){
                        videoView.setMute();
                        isOriginalSound=false;
                        playAudio(remindBean.getAudioFilePath());
                        return;
                    }

                }

                @Override
                public void onCompletion() {
                    if(!isOriginalSound &&isClickAudioComplete)playAudio(remindBean.getAudioFilePath());
                }
            });
        }


        friendName.setText("~ 来自"+callBean.getNickname()+"的提醒 ~");
        messageView.setTopText(remindBean.getSubtitles());
        messageView.setTopHeadPortrait(callBean.getHeadPortrait());

    }

    private void playAudio(String audioUrl){
        // Only an existing local file plays. An empty path or a missing file does nothing, and an
        // IOException while loading is printed and dropped.
        if(!TextUtils.isEmpty(audioUrl)){
            File file = new File(audioUrl);
            if(file.exists()){
                try {
                    // Resetting first returns a used player to the idle state that setDataSource
                    // requires.
                    stopAudio();
                    mMediaPlayer.setDataSource(audioUrl);
                    // prepare blocks the calling thread until the file is ready.
                    mMediaPlayer.prepare();
                    mMediaPlayer.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 停止音频
     */
    private void stopAudio(){
        if (mMediaPlayer != null) {
            try {
                // The player is stopped only while it is playing, then reset in every case so it
                // can take a new source. An IllegalStateException, such as one thrown after
                // release, is printed and ignored.
                if(mMediaPlayer.isPlaying()){
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建提醒ID
     */
    private void createConversationId(){
        // Whole seconds since the epoch followed by the digits 123; for example, 5,250 ms gives 5
        // and the id "5123". The id also serves as the reminder id until onSend replaces it.
        conversationId = System.currentTimeMillis() / 1000+"123";
        mReminder.setReminderId(conversationId);
    }

    /**
     * Set on each press of the record button and read on its release.
     */
    private boolean isNoneNet=false;


    /**
     * 按住说话
     */
    public void onRecordDown(){
        // Mutes the video only when it plays its own sound. In audioTrack 2 mode the video is
        // already muted, and stopAudio silences the separate audio instead.
        if(isOriginalSound) videoView.setMute();
        stopAudio();
        // Passing this makes onResult or onError receive the outcome.
        mSpeechRecognizerUtil.speechRecognizer(this);
        promptView.setVisibility(View.VISIBLE);



    }

    /**
     * 松开结束录音
     */
    public void onRecordUp(){
        mSpeechRecognizerUtil.stop();

        // Unmutes only what onRecordDown muted. A video muted for separate audio stays silent, and
        // that audio is not restarted here.
        if(isOriginalSound) videoView.closeMute();
        promptView.setVisibility(View.GONE);
    }

    public void onSend() {
        // Requires onPlay to have set remindBean. The reminder id switches from the local
        // conversation id to the received reminder's id, and the reminder is flagged as a reply.
        mReminder.setReminderId(remindBean.getRemindId()+"");
        mReminder.setReply(true);
        mReminder.setOriginatorUserId(remindBean.getOriginatorUserId()+"");
        SendReminderActivity.startSendReminder(mContext, mReminder, false, false);
        // After this the player is released and the view removed, so this toast cannot play again.
        onDestroy();
    }

    @Override
    public void onResult(String result) {
        //语音识别完成后保存回复内容并发送
        mReminder.setReplyAudioPath("sound-"+conversationId+".wav");
        mReminder.setAudioFilePath(mSpeechRecognizerUtil.getAudioFilePath());
        mReminder.setReplySubtitles(result);
        mReminder.setReplySubtitlesPath("sound-"+conversationId+".txt");
        mReminder.setSubtitlesFilePath(mSpeechRecognizerUtil.getSoundTextPath());
        onSend();
    }


    @Override
    public void onError(int errorCode) {
        // Error code 20006 triggers a record permission check. Every error resets the button text
        // so the user can record again.
        if(errorCode==20006){
            PermissionUtils.checkRecordPermission(mContext);
        }

        recordText.setText("重新录音");
    }

    @Override
    public void onVolumeLevel(int level) {
        promptView.setVolumeLevel(level);
    }

    private void onDestroy() {
        MyApplication.isPopupRemind=false;
        videoView.onStop();

        // The player is released for good here, so this object cannot play audio after onDestroy.
        if (null != mMediaPlayer) {
            if (mMediaPlayer.isPlaying()){
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }

        // removeView needs mWindowManager, which only onShow sets, so onDestroy must follow
        // onShow. The wake lock taken in onCreate is released last.
        if (null != mView)
            mWindowManager.removeView(mView);

        //释放唤醒
        wakeLock.release();
    }

    /** Adds view to the window manager as a full-screen overlay that takes no focus. */
    static void addAsOverlay(WindowManager windowManager, View view) {
        // TYPE_APPLICATION_OVERLAY is used from API 26 on and TYPE_SYSTEM_ALERT before that; both
        // need the draw-over-other-apps permission. The translucent format lets transparent parts
        // of the view show what lies below.
        windowManager.addView(view, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT));
    }
}
