/*
 * Previews one reminder received as fragment arguments: it shows the sender's face, name and
 * subtitle over a blurred background and plays the reminder video, which the presenter starts
 * through startVideo and startAudio. When the video completes, a question panel appears and the
 * reminder's audio is replayed, followed by the reply audio once the receive state is 11 or more.
 * Holding the record button pauses playback and runs speech recognition; a non-empty result
 * becomes a reply Reminder that goes on to the sound-effect screen and then, through
 * sendReplayInfo, to the send screen. The fields recordPausePosition and isRestartAudio carry the
 * paused audio position from the press to the resume after recording.
 */
package com.pelvavio.vring.fragment.reminder;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.reminder.SoundEffectDialog;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.pelvavio.vring.common.VoicerUtils;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.PermissionUtils;
import com.pelvavio.vring.common.utils.ToastUtils;
import com.pelvavio.vring.common.utils.reminder.SpeechRecognizerUtil;
import com.pelvavio.vring.contract.reminder.ReminderListPreviewContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.UserBean;
import com.pelvavio.vring.event.reminder.ReceiveEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.presenter.reminder.ReminderListPreviewPresenter;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.fmod.FMOD;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class ReminderListPreviewFragment extends BaseFragment<ReminderListPreviewContract.Presenter> implements ReminderListPreviewContract.View {
    @BindView(R.id.video_view)
    protected FVideoTextureView mVideoView;
    @BindView(R.id.record_fab)
    protected ImageView record_fab;
    @BindView(R.id.record_tab_tips)
    protected TextView recordTips;
    @BindView(R.id.background)
    protected ImageView background;
    @BindView(R.id.end_background_image)
    protected SimpleDraweeView endBackgroundImage;
    @BindView(R.id.question_group)
    protected ConstraintLayout questionGroup;
    @BindView(R.id.user_face_image)
    protected SimpleDraweeView userFaceImage;
    @BindView(R.id.user_nick_name)
    protected TextView user_nick_name;


    @BindView(R.id.reply_group)
    protected ConstraintLayout replyGroup;
    @BindView(R.id.reply_user_face_image)
    protected SimpleDraweeView reply_user_face_image;
    @BindView(R.id.reply_info)
    protected TextView reply_info;
    @BindView(R.id.reply_user_nick_name)
    protected TextView reply_nick_name;


    @BindView(R.id.question_title)
    protected TextView question_title;
    /**
     * Plays the reminder and reply audio; showQuestionView and playReplyAudio release it and build
     * a new instance, so a listener set on an earlier instance does not carry over.
     */
    private MediaPlayer mAudioMediaPlayer;
    /**
     * Holds the recorded reply; initAudioPlayerView prepares it from the recognizer's audio file.
     */
    private MediaPlayer recordMediaPlayer;
    private RemindBean mRemindBean;//推送
    private UserBean pushUser;
    private UserBean receiveUser;
    /**
     * The value "1" makes getPresenter pass false and makes init hide the record button and tip.
     */
    private String listType = "";
    private boolean isReplyPush = false;
    /**
     * Set to true by addPushMessageView, which init calls only when the reminder already has reply
     * subtitles.
     */
    private boolean isAddPush = false;

    private SpeechRecognizerUtil mSpeechRecognizerUtil;
    private Reminder mReminder;

    /**
     * The bundle keys written here must match the keys that init and getPresenter read back.
     */
    public static ReminderListPreviewFragment newInstance(RemindBean remindBean, UserBean pushUser, UserBean receiveUser, String listType, boolean isReplyPush) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("reminder", remindBean);
        arguments.putSerializable("pushUser", pushUser);
        arguments.putSerializable("receiveUser", receiveUser);
        arguments.putString("listType", listType);
        arguments.putBoolean("isReplyPush", isReplyPush);
        ReminderListPreviewFragment mFrag = new ReminderListPreviewFragment();
        mFrag.setArguments(arguments);
        return mFrag;
    }

    /**
     * Creates the presenter lazily, once. If this runs before init copies listType from the
     * arguments, the field still holds the empty string, so the true branch is taken.
     */
    @Override
    public ReminderListPreviewContract.Presenter getPresenter() {
        if (mPresenter == null) {
            if (TextUtils.equals(listType, "1")) {
                mPresenter = new ReminderListPreviewPresenter(this, (RemindBean) getArguments().getSerializable("reminder"), false);
            } else {
                mPresenter = new ReminderListPreviewPresenter(this, (RemindBean) getArguments().getSerializable("reminder"), true);
            }
        }
        return mPresenter;
    }

    @Override
    public void setPresenter(ReminderListPreviewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Needs the arguments from newInstance; if either user is null the hosting activity is
     * finished and nothing else is set up.
     */
    @Override
    public void init() {
        FMOD.init(activity);
        mAudioMediaPlayer = new MediaPlayer();
        recordMediaPlayer = new MediaPlayer();
        // The recognizer gets the current time in whole seconds as a string, e.g. 1234567890 ms
        // gives "1234567".
        mSpeechRecognizerUtil = new SpeechRecognizerUtil(activity, System.currentTimeMillis() / 1000 + "");
        mRemindBean = (RemindBean) getArguments().getSerializable("reminder");
        pushUser = (UserBean) getArguments().getSerializable("pushUser");
        receiveUser = (UserBean) getArguments().getSerializable("receiveUser");
        listType = getArguments().getString("listType");
        isReplyPush = getArguments().getBoolean("isReplyPush");

        if (receiveUser != null && pushUser != null) {
            addReceiveMessageView(pushUser.getHeadPortrait(), mRemindBean.getSubtitles(), mRemindBean.getReminderAudioLoadFilePath(), pushUser.getNickname(), true);
            // Non-empty reply subtitles mean a reply already exists, so recording is hidden;
            // otherwise only a listType other than "1" shows recording and wires its touch
            // handler.
            if (!TextUtils.isEmpty(mRemindBean.getReplySubtitles())) {
                addPushMessageView(mRemindBean.getReplySubtitles(),
                        receiveUser.getHeadPortrait(),
                        receiveUser.getNickname(), false);
                record_fab.setVisibility(View.GONE);
                recordTips.setVisibility(View.GONE);
            } else {
                if (!TextUtils.equals(listType, "1")) {
                    record_fab.setVisibility(View.VISIBLE);
                    recordTips.setVisibility(View.VISIBLE);
                    initReplyGroup();
                } else {
                    record_fab.setVisibility(View.GONE);
                    recordTips.setVisibility(View.GONE);
                }
            }
            // Loads the ijk native libraries before the video view is used.
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            // Loads the picture at its source size, blurs it with radius 14 and sampling 8, and
            // sets it as the background.
            Glide.with(activity).load(mRemindBean.getPicturePath())
                    .asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .transform(new Transformation[]{new BlurTransformation(activity, 14, 8)}).dontAnimate().into(background);
            mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    showQuestionView();
                }
            });
            // Belongs to the first player only; once showQuestionView replaces the player, this
            // reset of the paused position no longer fires.
            mAudioMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    recordPausePosition = 0;
                }
            });
            // Integer.parseInt throws NumberFormatException if the receive state is not numeric; a
            // state of 11 or more fills the reply panel.
            if (Integer.parseInt(mRemindBean.getReceiveState()) >= 11) {
                //显示回复
                initReplyInfoGroup();
            }
            // Called only after the views and listeners above are ready, since the presenter
            // reaches this view through startVideo and startAudio.
            getPresenter().onStart();
        } else {
            activity.finish();
        }
    }

    private void initReplyInfoGroup() {
        ImageLoader.frescoLoadImage(reply_user_face_image, receiveUser.getHeadPortrait());
        reply_nick_name.setText(receiveUser.getNickname());
        reply_info.setText(mRemindBean.getReplySubtitles());
    }

    /**
     * Only headFaceImagePath, title and nickName reach the views; the end background is a blurred
     * image loaded from the multimedia path with a fixed suffix.
     */
    private void addReceiveMessageView(String headFaceImagePath,
                                       String title, String audioPath, String nickName, boolean isLeft) {
        ImageLoader.showUrlBlur(endBackgroundImage,mRemindBean.getMultimediaPath() + "?vframe/jpg/offset/0.01", 1, 10);
        ImageLoader.frescoLoadImage(userFaceImage, headFaceImagePath);
        user_nick_name.setText(nickName);
        question_title.setText(title);
    }

    /**
     * Runs when the video completes: it shows the end panels and replays the reminder audio from
     * its local file on a fresh player.
     */
    private void showQuestionView() {
        endBackgroundImage.setVisibility(View.VISIBLE);
        questionGroup.setVisibility(View.VISIBLE);

        try {
            // The background thread is not joined, so playback below starts whether or not
            // VoicerUtils.fix has finished.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VoicerUtils.fix(mRemindBean.getReminderAudioLoadFilePath(),
                            mRemindBean.getAudioType());
                }
            }).start();
            // Stop and reset, then release and replace, because a released MediaPlayer cannot be
            // used again.
            stopAudio();
            mAudioMediaPlayer.release();
            mAudioMediaPlayer = new MediaPlayer();
            // This player is silent; it still reaches completion, which drives the reply chain
            // below.
            mAudioMediaPlayer.setVolume(0, 0);
            mAudioMediaPlayer.setDataSource(mRemindBean.getReminderAudioLoadFilePath());
            // prepare is synchronous, so it blocks the calling thread; an IOException skips the
            // rest of the try block but the reply panel visibility below is still set.
            mAudioMediaPlayer.prepare();
            mAudioMediaPlayer.start();
            // Chains reply playback only for receive state 11 or more; playReplyAudio then clears
            // the listener, so the chain stops there.
            mAudioMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (Integer.parseInt(mRemindBean.getReceiveState()) >= 11) {
                        playReplyAudio(mRemindBean.getReplyReminderAudioLoadFilePath());
                    }
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Integer.parseInt(mRemindBean.getReceiveState()) >= 11) {
            replyGroup.setVisibility(View.VISIBLE);
        } else {
            replyGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the end panels, stops and resumes the video view, and starts playback once it reports
     * prepared.
     */
    @OnClick(R.id.re_start)
    protected void reStartVideo() {
        questionGroup.setVisibility(View.GONE);
        endBackgroundImage.setVisibility(View.GONE);
        mVideoView.onStop();
        mVideoView.onResume();
        mVideoView.setmOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mVideoView.getMediaPlayer().start();
            }
        });

        //重置推送信息
        resetPushInfo();
    }

    /**
     * Puts the sender back in the header, which setupReplayInfo replaces with the current user
     * after a recording.
     */
    private void resetPushInfo() {
        ImageLoader.frescoLoadImage(userFaceImage, pushUser.getHeadPortrait());
        user_nick_name.setText(pushUser.getNickname());
        question_title.setText(mRemindBean.getSubtitles());
    }

    private void addPushMessageView(String title, String headFaceImagePath,
                                    String nickName, boolean isLeft) {
        isAddPush = true;
    }

    private void refreshPushMessage(String title, String headFaceImagePath) {
    }

    /**
     * Press and hold to record: a down event pauses playback and opens the recognizer dialog, and
     * up or cancel stops it. Returning true consumes the down event so that the up event is
     * delivered here.
     */
    private void initReplyGroup() {
        record_fab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //开始录音
                        pauseAudioAndVideo();
                        mSpeechRecognizerUtil.speechRecognizerShowDialog(mAudioRecordListener);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        mSpeechRecognizerUtil.stopAndDialog();
                        break;
                }
                return true;
            }
        });
    }

    /**
     * A non-empty result builds the reply Reminder; an empty result, or any error, resumes the
     * paused audio and video.
     */
    private SpeechRecognizerUtil.AudioRecognizerListener mAudioRecordListener = new SpeechRecognizerUtil.AudioRecognizerListener() {

        @Override
        public void onResult(String result) {
            if (!TextUtils.isEmpty(result)) {
                mReminder = new Reminder();
                // The numeric ids become strings through concatenation with the empty string.
                mReminder.setReminderId(mRemindBean.getRemindId() + "");
                mReminder.setReply(true);
                mReminder.setOriginatorUserId(mRemindBean.getOriginatorUserId() + "");
                mReminder.setReplySubtitles(result);
                try {
                    initAudioPlayerView();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                restartAudioAndVideo();
            }
        }

        @Override
        public void onError(int errCode) {
            //20006时检查录音权限
            if (errCode == 20006) {
                PermissionUtils.checkRecordPermission(activity);
            }
            ToastUtils.showErrorMsg("录音失败，请重试");
            restartAudioAndVideo();
        }
    };


    /**
     * Audio position in milliseconds saved by pauseAudioAndVideo; 0 means there is nothing to
     * resume.
     */
    private int recordPausePosition = 0;
    /**
     * True only between a pause that caught the audio playing and the delayed resume.
     */
    private boolean isRestartAudio = false;

    //初始化音频播放器
    private void initAudioPlayerView() throws IOException {
        recordMediaPlayer.stop();
        recordMediaPlayer.reset();
        // Uri.parse then getPath keeps only the path part of the recognizer's file location.
        Uri audioFileUri = Uri.parse(mSpeechRecognizerUtil.getAudioFilePath());
        //设置数据源
        recordMediaPlayer.setDataSource(audioFileUri.getPath());
        recordMediaPlayer.prepare();

        // The file names come from the conversation id, e.g. id "abc" gives "sound-abc.wav" and
        // "sound-abc.txt".
        mReminder.setReplyAudioPath("sound-" + mSpeechRecognizerUtil.getConversationId() + ".wav");
        mReminder.setAudioFilePath(mSpeechRecognizerUtil.getAudioFilePath());
        mReminder.setReplySubtitlesPath("sound-" + mSpeechRecognizerUtil.getConversationId() + ".txt");
        mReminder.setSubtitlesFilePath(mSpeechRecognizerUtil.getSoundTextPath());
        setupReplayInfo();
    }

    /**
     * Shows the signed-in user's face, name and recognized text in the header, then opens the
     * sound-effect screen with the recorded file and the literal string "null".
     */
    private void setupReplayInfo() {
        //刷新下消息界面
        ImageLoader.frescoLoadImage(userFaceImage, UserDBManager.getInstance().getUser().getUserFaceImage());
        user_nick_name.setText(UserDBManager.getInstance().getUser().getUserNickName());
        question_title.setText(mReminder.getReplySubtitles());
        SoundEffectDialog.startActivity(activity, mReminder.getAudioFilePath(), "null");
    }

    /**
     * Requires mReminder from a successful recognition result; if it is still null, a
     * NullPointerException is thrown.
     */
    public void sendReplayInfo(int replayAudioType) {
        mReminder.setReplyAudioType(replayAudioType);
        SendReminderActivity.startSendReminder(activity, mReminder, true, false);
    }

    /**
     * Stops only while playing but always resets; an IllegalStateException, such as from a
     * released player, is printed and ignored.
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

    /**
     * FMOD.close pairs with FMOD.init in init, and both players are released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        getPresenter().onDestroy();
        FMOD.close();
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.release();
        }
        if (recordMediaPlayer != null) {
            recordMediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mVideoView.onResume();
    }

    /**
     * The prepared listener is set before the path so that preparation starts playback.
     */
    @Override
    public void startVideo(String url) {
        mVideoView.setmOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mVideoView.getMediaPlayer().start();
            }
        });
        mVideoView.setVideoPath(url, url + "?vframe/jpg/offset/0.01");
    }

    /**
     * Uses the current player as it is; setDataSource works only while the player is idle, i.e.
     * new or reset.
     */
    @Override
    public void startAudio(String url) {
        try {

            mAudioMediaPlayer.setDataSource(url);
            mAudioMediaPlayer.prepare();
            mAudioMediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same fresh-player sequence as showQuestionView but for the reply file, with the completion
     * listener cleared.
     */
    private void playReplyAudio(final String path) {
        LogUtils.e("reply:" + path);
        stopAudio();
        mAudioMediaPlayer.release();
        mAudioMediaPlayer = new MediaPlayer();
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    VoicerUtils.fix(path,
                            mRemindBean.getReplyAudioType());
                }
            }).start();
            mAudioMediaPlayer.setVolume(0, 0);
            mAudioMediaPlayer.setDataSource(path);
            mAudioMediaPlayer.prepare();
            mAudioMediaPlayer.start();
            mAudioMediaPlayer.setOnCompletionListener(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mutes the video instead of stopping it, so its position keeps going.
     */
    private void stopVideo() {
        mVideoView.setMute();
    }

    /**
     * Unmutes only when the presenter reports that it is not playing audio.
     */
    private void restartVideo() {
        if (!getPresenter().isPlayAudio()) {
            mVideoView.closeMute();
        }
    }

    @Override
    public Context getActivityContext() {
        return activity;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopFragment();
        mVideoView.onStop();
    }

    /**
     * Stops both players without resetting them; startAudio or initAudioPlayerView must reset
     * before reuse.
     */
    private void stopFragment() {
        if (mAudioMediaPlayer != null) {
            mAudioMediaPlayer.stop();
        }
        if (recordMediaPlayer != null) {
            recordMediaPlayer.stop();
        }
    }

    /**
     * Both events are delivered on the main thread and close the screen after silencing playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveReminder(ReceiveEvent event) {
        stopVideo();
        stopFragment();
        activity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        stopVideo();
        stopFragment();
        activity.finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder_list_preview;
    }

    //暂停音频,视频
    private void pauseAudioAndVideo() {
        // The position and flag are saved only when audio is actually playing, so a press during
        // silence resumes nothing.
        if (mAudioMediaPlayer.isPlaying()) {
            recordPausePosition = mAudioMediaPlayer.getCurrentPosition();
            mAudioMediaPlayer.pause();
            isRestartAudio = true;
        }
        stopVideo();
    }

    //重启音频,视频
    private void restartAudioAndVideo() {
        restartVideo();
        if (getPresenter().isPlayAudio() && recordPausePosition != 0 && isRestartAudio) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAudioMediaPlayer.seekTo(recordPausePosition);
                    mAudioMediaPlayer.start();
                    recordPausePosition = 0;
                    isRestartAudio = false;
                }
            }, 100);
        }
    }
}
