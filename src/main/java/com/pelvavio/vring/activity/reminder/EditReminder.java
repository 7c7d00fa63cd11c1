/*
 * Runs the screen where the user records a voice message over a chosen reminder video before
 * sending it. onCreate reads the Reminder from the intent, gives it a time-based id, shows its
 * picture and loops its video. Holding the record button mutes the video and runs speech
 * recognition until release. Recognized text loads the recorded audio into a MediaPlayer, writes
 * file names and paths into the Reminder, and opens the sound-effect screen, whose result leads to
 * contact picking or sending. Meanwhile the questions fetched for the video are added to a panel
 * one view every two seconds, and a SendSuccessEvent closes the screen.
 */
package com.pelvavio.vring.activity.reminder;

import android.animation.Animator;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.contact.ContactActivity;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.PermissionUtils;
import com.pelvavio.vring.common.utils.reminder.SpeechRecognizerUtil;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.model.QuestionModel;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class EditReminder extends AppCompatActivity {

    @BindView(R.id.record_fab)
    protected ImageView record_fab;

    @BindView(R.id.record_status)
    protected TextView record_status;

    @BindView(R.id.video_view)
    protected FVideoTextureView mVideoView;

    @BindView(R.id.background_image)
    protected ImageView backgroundImage;

    @BindView(R.id.all_question_view)
    protected LinearLayout allQuestionView;

    @BindView(R.id.shadow_image_view)
    protected SimpleDraweeView shadowImageView;

    /**
     * Plays the recorded audio; stopAudio resets it, and onDestroy releases it and sets it to
     * null.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Filled by createConversationId before SpeechRecognizerUtil is built, and reused in the audio
     * and subtitle file names.
     */
    private String conversationId = "";
    private Reminder mReminder;
    private SpeechRecognizerUtil mSpeechRecognizerUtil;
    /**
     * Latest recognized text, handed to SoundEffectDialog together with the audio file path.
     */
    private String recordStr = "";
    /**
     * onResult stores the text, prepares the audio and opens the sound-effect screen; the
     * subtitles are set only when preparing succeeds, because the catch block returns first.
     */
    private SpeechRecognizerUtil.AudioRecognizerListener mAudioRecordListener = new SpeechRecognizerUtil.AudioRecognizerListener() {
        @Override
        public void onResult(String result) {
            recordStr = result;
            try {
                initAudioPlayerView();
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(EditReminder.this, "录音读取失败，请重新录制", Toast.LENGTH_SHORT).show();
                return;
            }
            mReminder.setSubtitles(result);
        }

        @Override
        public void onError(int error) {
            // Only error code 20006 leads to a record-permission check; every other code is
            // ignored.
            if (error==20006){
                PermissionUtils.checkRecordPermission(EditReminder.this);
            }
        }
    };
    private boolean isAddMessage = false;
    /**
     * Set by onStop after stopAudio has reset the player, so playerAudio knows it must load the
     * data source again.
     */
    private boolean isStop = false;
    /**
     * -1 means the title is still to be shown; postQuestion adds the title at -1, then items 0 to
     * size-1.
     */
    private int questionIndex = -1;
    private List<QuestionModel> questionModelList = new ArrayList<>();
    /**
     * Schedules postQuestion; onDestroy clears its pending posts.
     */
    private final Handler mQuestionHandler = new Handler();

    public static void startEditReminder(Context context, Reminder reminder) {
        Intent intent = new Intent(context, EditReminder.class);
        intent.putExtra("reminder", reminder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_reminder);
        // From Lollipop on, content is laid out under a transparent status bar, so status_padding
        // is sized to the status bar height to keep views from sitting under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            View statusPadding = findViewById(R.id.status_padding);
            ViewGroup.LayoutParams layoutParams = statusPadding.getLayoutParams();
            layoutParams.height = CommonHelper.getInstance().getStatusBarHeight(this);
            statusPadding.setLayoutParams(layoutParams);
        }

        // 加载 ijkplayer 的 so 库
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        // Binding must come before any use of the bound views below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");
        // Needs mReminder already read, and must run before SpeechRecognizerUtil is built on the
        // next lines, because that constructor takes conversationId.
        createConversationId();

        Glide.with(this).load(mReminder.getPicturePath()).centerCrop().crossFade().into(backgroundImage);


        mMediaPlayer = new MediaPlayer();

        mSpeechRecognizerUtil = new SpeechRecognizerUtil(this, conversationId);
        // Returning true consumes every event, so press and release drive recording: down stops
        // playback, mutes the video, counts one more recording and starts recognition with its
        // dialog; up or cancel stops it and unmutes.
        record_fab.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stopAudio();
                        mVideoView.setMute();
                        mReminder.setRecordingNumber(mReminder.getRecordingNumber()+1);
                        mSpeechRecognizerUtil.speechRecognizerShowDialog(mAudioRecordListener);
                        break;
                    case MotionEvent.ACTION_UP:
                        mSpeechRecognizerUtil.stopAndDialog();
                        mVideoView.closeMute();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mSpeechRecognizerUtil.stopAndDialog();
                        mVideoView.closeMute();
                        break;
                }
                return true;
            }
        });

        // The media path with this query appended serves both as the blurred shadow image and as
        // the cover for the video view.
        ImageLoader.showUrlBlur(shadowImageView, mReminder.getMultimediaPath() + "?vframe/jpg/offset/0.01", 1, 10);
        mVideoView.setVideoPath(mReminder.getMultimediaPath(), mReminder.getMultimediaPath() + "?vframe/jpg/offset/0.01");
        // Restarting on completion makes the video loop, and the prepared listener below starts it
        // as soon as it is ready.
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                mVideoView.getMediaPlayer().start();

            }
        });
        mVideoView.getMediaPlayer().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                mVideoView.getMediaPlayer().start();
            }
        });
        initAllQuestion();
    }


    private void createConversationId() {
        // Seconds since the epoch with "123" appended; for example 1500000000 seconds gives
        // "1500000000123", which also becomes the reminder id.
        long currentTime = System.currentTimeMillis() / 1000;
        conversationId = currentTime + "123";
        mReminder.setReminderId(conversationId);
    }

    /**
     * Loads the recognizer's audio file into mMediaPlayer without starting it, so an IOException
     * from setDataSource or prepare reaches onResult, which shows a toast. File names follow the
     * id, e.g. "sound-1500000000123.wav" and ".txt", next to the local paths. It then logs an
     * analytics event and opens SoundEffectDialog.
     */
    private void initAudioPlayerView() throws IOException {

        if (!isAddMessage) {
            addPushRecordMessage();
        }
        record_status.setText("按住重新录制一段");
        Uri soundFilePath = Uri.parse(mSpeechRecognizerUtil.getAudioFilePath());
        mMediaPlayer.setDataSource(soundFilePath.getPath());
        mMediaPlayer.prepare();
        // When playback ends, the video's sound is turned back on.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mVideoView.closeMute();
            }
        });
        mReminder.setAudioPath("sound-" + conversationId + ".wav");
        mReminder.setAudioFilePath(mSpeechRecognizerUtil.getAudioFilePath());
        mReminder.setSubtitlesPath("sound-" + conversationId + ".txt");
        mReminder.setSubtitlesFilePath(mSpeechRecognizerUtil.getSoundTextPath());

        MobclickAgent.onEvent(this,"record_number");
        SoundEffectDialog.startActivity(this, mReminder.getAudioFilePath(), recordStr);
    }

    private void addPushRecordMessage() {
        isAddMessage = true;
    }

    /**
     * Stops only while playing, then resets the player to idle so a new data source can be set.
     * The null check covers calls after onDestroy, and an IllegalStateException is only printed.
     */
    private void stopAudio() {
        if (mMediaPlayer != null) {
            try {
                //如果音频文件正在播放
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                mMediaPlayer.reset();

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mutes the video and plays the recording; the source is loaded again only after onStop,
     * because stopAudio reset the player. Completion unmutes the video.
     */
    protected void playerAudio() {
        mVideoView.setMute();
        if (isStop) {
            isStop = false;
            Uri path = Uri.parse(mSpeechRecognizerUtil.getAudioFilePath());
            try {
                mMediaPlayer.setDataSource(path.getPath());
                mMediaPlayer.prepare();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mVideoView.closeMute();
            }
        });
        mMediaPlayer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 10002 with RESULT_OK, and the "type" extra falls back to 0.
        // With a null or empty recipient number it opens the contact picker; otherwise it goes
        // straight to the send screen.
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            mReminder.setAudioType(data.getIntExtra("type", 0));
            if (TextUtils.isEmpty(mReminder.getRecipientPhoneNumber())) {
                ContactActivity.startContactActivity(EditReminder.this, mReminder, false);
            } else {
                SendReminderActivity.startSendReminder(EditReminder.this, mReminder, true, false);
            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops the video and shows the blurred shadow over it; onResume resumes the video
        // and hides the shadow.
        mVideoView.onStop();
        shadowImageView.setVisibility(View.VISIBLE);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.onStop();
        stopAudio();
        // Marks that the player was reset, so the next playerAudio call loads the file again.
        isStop = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.onResume();
        shadowImageView.setVisibility(View.GONE);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSpeechRecognizerUtil != null) {
            mSpeechRecognizerUtil.finish();
        }
        // Removing pending posts keeps postQuestion from adding views after the activity is
        // destroyed.
        mQuestionHandler.removeCallbacksAndMessages(null);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posted once a send succeeds, so this screen closes along with the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        finish();
    }

    @OnClick(R.id.action_back)
    protected void close() {
        finish();
    }

    /**
     * Question views slide in with translationY from 0 to 1 over the default appearing duration
     * and leave with the reverse animator. Shifts caused by an addition are staggered 30 ms apart,
     * and shifts caused by a removal are not animated. The question fetch starts once the panel is
     * set up.
     */
    private void initAllQuestion() {
        LayoutTransition lt = new LayoutTransition();
        lt.setAnimator(LayoutTransition.APPEARING, ObjectAnimator.ofFloat(null, "translationY", 0, 1).setDuration(lt.getDuration(LayoutTransition.APPEARING)));
        Animator animator = moveToViewLocation(lt);
        lt.setAnimator(LayoutTransition.DISAPPEARING, animator);
        lt.setStagger(LayoutTransition.CHANGE_APPEARING, 30);
        lt.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
        allQuestionView.setLayoutTransition(lt);
        getQuestionList();

    }

    public ObjectAnimator moveToViewLocation(LayoutTransition lt) {
        // The target is null because LayoutTransition sets each view as the target when it runs
        // the animator.
        return ObjectAnimator.ofFloat(null, "translationY", 1, 0).setDuration(lt.getDuration(LayoutTransition.DISAPPEARING));
    }

    /**
     * Each call adds one view and schedules the next call 2000 ms later. With 3 questions, the
     * title appears at 0 s and the items at 2, 4 and 6 s; at 8 s questionIndex is 3, which is not
     * below the size, so the chain stops.
     */
    private void postQuestion() {
        if (questionIndex < questionModelList.size()) {
            View view;
            if (questionIndex == -1) {
                view = getAllQuestionTitle();
            } else {
                view = getAllQuestionItem(questionModelList.get(questionIndex).content);
            }
            allQuestionView.addView(view);
            questionIndex++;
            mQuestionHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postQuestion();
                }
            }, 2000);
        }
    }

    private View getAllQuestionItem(String questionText) {
        // attachToRoot is false so the view takes layout params from the panel, while postQuestion
        // does the actual addView.
        View view = LayoutInflater.from(this).inflate(R.layout.view_all_question_item, allQuestionView, false);
        TextView questionItem = (TextView) view.findViewById(R.id.danmu_msg);
        questionItem.setText(questionText);
        return view;
    }

    private View getAllQuestionTitle() {
        return LayoutInflater.from(this).inflate(R.layout.view_all_question_title, allQuestionView, false);
    }

    private void getQuestionList() {
        ReminderRequestManager.getInstance().getQuestionList(mReminder.getMultimediaId(), new NetworkCallback<List<QuestionModel>>() {
            @Override
            public void onSuccess(BaseResponse<List<QuestionModel>> response, String msg) {
                // A non-empty list replaces the current one and starts the timed posting; an empty
                // list shows nothing, not even the title, and errors are ignored.
                if (!response.result.isEmpty()) {
                    questionModelList = response.result;
                    postQuestion();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
