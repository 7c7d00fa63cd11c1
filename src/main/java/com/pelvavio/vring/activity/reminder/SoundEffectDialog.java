/*
 * Shows a bottom-anchored, dialog-style screen where the user plays a recorded sound under one of
 * six effect buttons and returns the chosen effect number to the caller. startActivity launches it
 * for a result with the sound path and the question text. onCreate binds the views, starts FMOD
 * and plays the unprocessed recording through a MediaPlayer. Each effect button goes through
 * btnClick, which either replays the recording or runs VoicerUtils.fix on a worker thread with the
 * effect_type field. OK, cancel, the back key and a ReminderListPreviewReceiveMsg event all close
 * the screen through hide.
 */
package com.pelvavio.vring.activity.reminder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.common.VoicerUtils;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.event.ReminderListPreviewReceiveMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.fmod.FMOD;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SoundEffectDialog extends Activity {


    /**
     * Passed to startActivityForResult so the caller's onActivityResult can tell that a result
     * came from this screen.
     */
    public static final int SOUND_EFFECT_REQUEST_CODE = 10002;

    @BindView(R.id.effect_yuanyin)
    protected ImageView effect_yuanyin;

    @BindView(R.id.effect_dashu)
    protected ImageView effect_dashu;

    @BindView(R.id.effect_jingsong)
    protected ImageView effect_jingsong;

    @BindView(R.id.effect_luoli)
    protected ImageView effect_luoli;

    @BindView(R.id.effect_kongling)
    protected ImageView effect_kongling;

    @BindView(R.id.effect_gaoguai)
    protected ImageView effect_gaoguai;

    @BindView(R.id.question_title)
    protected TextView question_title;

    @BindView(R.id.user_face_image)
    protected SimpleDraweeView userFaceImage;

    @BindView(R.id.question_group)
    protected ConstraintLayout question_group;


    @BindView(R.id.user_nick_name)
    protected TextView user_nick_name;


    /**
     * Holds the six effect buttons in a fixed order so btnClick can update selection and enabled
     * state in one loop. It is filled in onCreate after the views are bound.
     */
    private List<ImageView> btns = new ArrayList<>();

    /**
     * Plays the unprocessed recording. It is created in onCreate, stopped in onPause and btnClick,
     * and released in onDestroy.
     */
    private MediaPlayer mMediaPlayer;

    private String soundPath = "";
    private String questionStr = "";
    private boolean isShowQuestionView = false;


    /**
     * The context must be an Activity, or the cast below throws ClassCastException. onCreate reads
     * both extras back under the same keys.
     */
    public static void startActivity(Context context, String soundPath, String questionStr) {
        Intent intent = new Intent(context, SoundEffectDialog.class);
        intent.putExtra("soundPath", soundPath);
        intent.putExtra("questionStr", questionStr);
        ((Activity) context).startActivityForResult(intent, SOUND_EFFECT_REQUEST_CODE);
    }


    /**
     * Each click runs this on a new Thread, so it reads the effect_type that btnClick set just
     * before starting that thread; soundPath is passed on unchanged.
     */
    private Runnable soundRunnable = new Runnable() {
        @Override
        public void run() {
            VoicerUtils.fix(soundPath, effect_type);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_effect_dialog);
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(true);
        // Registered here and unregistered in onDestroy, so receiveMessage can only fire while the
        // activity exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // The window then fills the width and height and sits at the bottom, which overrides the
        // WRAP_CONTENT height set by setLayout above. Zero decor padding lets the content reach
        // the screen edges.
        WindowManager.LayoutParams wl = getWindow().getAttributes();

        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.MATCH_PARENT;
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wl);


        soundPath = getIntent().getStringExtra("soundPath");
        questionStr = getIntent().getStringExtra("questionStr");

        // Only the literal text "null" hides the question group. A missing extra (a Java null)
        // does not equal "null", so the group still shows.
        if (TextUtils.equals(questionStr, "null")) {
            isShowQuestionView = false;
        } else {
            isShowQuestionView = true;
        }

        question_title.setText(questionStr);

        ImageLoader.frescoLoadImage(userFaceImage, UserDBManager.getInstance().getUser().getUserFaceImage());
        user_nick_name.setText(UserDBManager.getInstance().getUser().getUserNickName());

        // Permission requests are asynchronous, so onCreate goes on to start FMOD and playback
        // without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            //申请WRITE_EXTERNAL_STORAGE权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            //申请RECORD_AUDIO权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 200);
        }


        //初始化 FMOD
        FMOD.init(this);
        //创建播放音乐对象
        mMediaPlayer = new MediaPlayer();
        // 播放用户问题音频
        playUserQuestion();


        // The effect_yuanyin button starts selected, which matches effect_type's initial value of
        // 0.
        effect_yuanyin.setSelected(true);

        btns.add(effect_yuanyin);
        btns.add(effect_dashu);
        btns.add(effect_jingsong);
        btns.add(effect_luoli);
        btns.add(effect_kongling);
        btns.add(effect_gaoguai);


        // The question group appears only after 500 ms, and only when isShowQuestionView is true.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowQuestionView) {
                    question_group.setVisibility(View.VISIBLE);
                }
            }
        }, 500);

    }


    @OnClick({R.id.effect_yuanyin, R.id.effect_dashu, R.id.effect_jingsong, R.id.effect_luoli, R.id.effect_kongling, R.id.effect_gaoguai})
    protected void btnClick(final View view) {

        // Selects only the tapped button and disables every button, so no second effect can start
        // while the current one is playing.
        for (int i = 0; i < btns.size(); i++) {
            if (btns.get(i).getId() == view.getId()) {
                btns.get(i).setSelected(true);
            } else {
                btns.get(i).setSelected(false);
            }

            btns.get(i).setEnabled(false);

        }


        mMediaPlayer.stop();

        switch (view.getId()) {
            // The MediaPlayer must be reset to its Idle state before playUserQuestion can call
            // setDataSource again. The other cases leave the player stopped and hand the work to
            // VoicerUtils.fix on a background thread.
            case R.id.effect_yuanyin:
                mMediaPlayer.reset();
                effect_type = 0;
                playUserQuestion();
                break;
            case R.id.effect_luoli:
                effect_type = 1;
                new Thread(soundRunnable).start();
                break;
            case R.id.effect_dashu:
                effect_type = 2;
                new Thread(soundRunnable).start();
                break;
            case R.id.effect_jingsong:
                effect_type = 3;
                new Thread(soundRunnable).start();
                break;
            case R.id.effect_gaoguai:
                effect_type = 4;
                new Thread(soundRunnable).start();
                break;
            case R.id.effect_kongling:
                effect_type = 5;
                new Thread(soundRunnable).start();
                break;
            default:
        }

        // Re-enables all buttons after a delay equal to the player's reported duration in
        // milliseconds, for example 3000 ms for a 3-second recording.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                for (int i = 0; i < btns.size(); i++) {
                    btns.get(i).setEnabled(true);
                }

            }
        }, mMediaPlayer.getDuration());


    }

    private void playUserQuestion() {
        Uri uri = Uri.parse(soundPath);


        // On IOException the stack trace is printed and nothing plays; the caller gets no signal.
        try {

            mMediaPlayer.setDataSource(uri.getPath());

            mMediaPlayer.prepare();

            mMediaPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @OnClick(R.id.cancel_button)
    protected void cancel() {
        hide();
    }

    /**
     * Returns effect_type under the "type" extra with RESULT_OK. cancel sets no result, so the
     * caller receives the default RESULT_CANCELED.
     */
    @OnClick(R.id.ok_button)
    protected void sendButton() {
        Intent intent = new Intent();
        intent.putExtra("type", effect_type);
        setResult(RESULT_OK, intent);
        hide();
    }

    /**
     * Defaults to 0, so pressing OK without choosing an effect returns 0.
     */
    private int effect_type = 0;

    @Override
    protected void onPause() {
        super.onPause();
        // Sets the exit animation used when this screen closes.
        overridePendingTransition(0, R.anim.ios_pop_out);
        //停止播放用户问题音频
        mMediaPlayer.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any VoicerUtils audio once the screen is no longer visible.
        VoicerUtils.stopAudio();
    }

    @Override
    protected void onDestroy() {
        // FMOD.close pairs with the FMOD.init call in onCreate.
        super.onDestroy();
        //关闭 FMOD
        FMOD.close();
        EventBus.getDefault().unregister(this);
        mMediaPlayer.release();
    }

    /**
     * After 100 ms, hides the question group and finishes. Every close path (cancel, OK, back key
     * and the event) goes through here.
     */
    private void hide() {
        question_group.postDelayed(new Runnable() {
            @Override
            public void run() {
                question_group.setVisibility(View.INVISIBLE);
                finish();
            }
        }, 100);
    }

    /**
     * Delivered on the main thread, so hide can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ReminderListPreviewReceiveMsg message) {
        hide();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent to hide instead of triggering the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            hide();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
