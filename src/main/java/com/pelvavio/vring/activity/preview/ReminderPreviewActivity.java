/*
 * Previews a reminder's video and, when its audio track is "2", plays a separate audio file over
 * the muted video. onCreate reads the Reminder extra, creates the audio MediaPlayer, loads the ijk
 * native libraries and sets a completion listener that loops the video. In custom-audio mode, that
 * listener also restarts the audio from the beginning. initAudioPlayerView decides the mode and
 * starts playback, while initAudio and stopAudio move the audio player between prepared and reset
 * states. Lifecycle callbacks pause and resume both players, and onDestroy releases the audio
 * player.
 */
package com.pelvavio.vring.activity.preview;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.elnefen.uicomponents.remind.MessageView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ReminderPreviewActivity extends AppCompatActivity {


    public static void startReminderPreview(Context context, Reminder reminder) {

        Intent intent = new Intent(context, ReminderPreviewActivity.class);
        intent.putExtra("reminder", reminder);
        context.startActivity(intent);

    }

    @BindView(R.id.video_view)
    protected FVideoTextureView mVideoView;

    @BindView(R.id.remind_voice_message)
    protected MessageView remind_voice_message;

    /**
     * Plays the custom audio file; created in onCreate, then released and nulled in onDestroy.
     */
    private MediaPlayer mAudioMediaPlayer;

    /**
     * True when the video's own sound is used, false for custom audio. It is set in
     * initAudioPlayerView and read by both video listeners.
     */
    private boolean isPlayVideoAudio = false;
    /**
     * Set only when onPause actually paused audio that was playing, so onResume restarts audio
     * only in that case.
     */
    private boolean mAudioPausedOnPause = false;
    private Reminder mReminder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reminder_preview);
        ButterKnife.bind(this);
        LinearLayout toolbar = (LinearLayout) findViewById(R.id.appbar);
        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);
        //设置沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(0x00000000);
            findViewById(R.id.status_padding).getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
            toolbar.getLayoutParams().height = toolbarHeight + CommonHelper.getInstance().getStatusBarHeight(this);
        } else {
            toolbar.getLayoutParams().height = toolbarHeight;
        }
        // The intent must carry this extra, because onCreate and the player setup use it without a
        // null check.
        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");

        mAudioMediaPlayer = new MediaPlayer();

        // The native player libraries are loaded here, before the video path is set.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // On completion the video restarts, which gives a loop. The audio player is stopped and
        // reset first, because setDataSource in initAudio needs a reset player. In custom-audio
        // mode it is then prepared again and started, so audio and video begin together.
        mVideoView.getMediaPlayer().setOnCompletionListener(
                new IMediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(IMediaPlayer mp) {
                        mVideoView.getMediaPlayer().start();
                        //视频播放完播放音频
                        stopAudio();
                        if (!isPlayVideoAudio && initAudio()) {
                            mAudioMediaPlayer.start();
                        }
                    }
                }
        );

        // The second argument is the same path with a query suffix appended.
        mVideoView.setVideoPath(mReminder.getMultimediaPath(), mReminder.getMultimediaPath() + "?vframe/jpg/offset/0.01");

        remind_voice_message.setTopText(mReminder.getSubtitles());
        // The head portrait comes from the locally stored current user, not from the reminder.
        remind_voice_message.setTopHeadPortrait(UserDBManager.getInstance().getUser().getUserFaceImage());
        try {
            initAudioPlayerView();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化播放
     */
    private void initAudioPlayerView() throws IOException {
        // The audio is prepared even in video-sound mode, where it is never started; its result
        // matters only in custom-audio mode.
        boolean audioPrepared = initAudio();
        // 2 自定义音频, 其它使用视频原声
        if (TextUtils.equals(mReminder.getAudioTrack(), "2")) {
            isPlayVideoAudio = false;
        } else {
            isPlayVideoAudio = true;
        }
        // Once the video is ready, it is muted again in custom-audio mode and then started.
        mVideoView.setmOnPreparedListener(new IMediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (!isPlayVideoAudio) {
                    mVideoView.setMute();
                }
                mVideoView.getMediaPlayer().start();
            }
        });

        //使用自定义音频时视频静音
        if (!isPlayVideoAudio) {
            mVideoView.setMute();
            // The audio starts at once, possibly before the video is prepared, and only if
            // preparing succeeded.
            if (audioPrepared) mAudioMediaPlayer.start();
        }
    }

    private boolean initAudio() {
        // Only the path part of the parsed URI is given to the player. A failed prepare is logged
        // and leaves the player unprepared, which the result tells the caller.
        Uri u = Uri.parse(mReminder.getAudioFilePath());
        try {
            mAudioMediaPlayer.setDataSource(u.getPath());
            mAudioMediaPlayer.prepare();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the audio player to the idle state so that a new data source can be set. An
     * IllegalStateException from a player in an unusable state is logged.
     */
    private void stopAudio() {
        if (mAudioMediaPlayer != null) {
            try {
                if (mAudioMediaPlayer.isPlaying()) {
                    mAudioMediaPlayer.stop();
                }
                mAudioMediaPlayer.reset();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        try {
            // isPlaying can throw IllegalStateException in some player states, hence the catch
            // around both checks.
            if (mAudioMediaPlayer != null && mAudioMediaPlayer.isPlaying()) {
                mAudioMediaPlayer.pause();
                mAudioPausedOnPause = true;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        // Only audio that onPause paused is restarted, so audio that had finished or was never
        // started stays silent.
        if (mAudioPausedOnPause && mAudioMediaPlayer != null) {
            mAudioPausedOnPause = false;
            mAudioMediaPlayer.start();
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAudioMediaPlayer != null) {
            // Nulling the field makes the null checks in stopAudio, onPause and onResume skip the
            // released player.
            mAudioMediaPlayer.release();
            mAudioMediaPlayer = null;
        }
    }

    @OnClick(R.id.action_back)
    protected void close() {
        finish();
    }
}
