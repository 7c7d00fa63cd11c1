/*
 * Shows a phone-binding screen over a background video that loops for as long as the activity
 * lives. initView points the VideoView at an android.resource URI built from the package name and
 * restarts the clip each time it completes. onResume and onPause start and pause it with the
 * activity, and onDestroy suspends it and stops the looping. Of the three click targets only the
 * exit text acts, by finishing the activity.
 */
package com.pelvavio.vring.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.vv_bind_bg)
    VideoView mVvBindBg;

    private String mPath;
    /**
     * Stays true while the activity is alive; the completion listener reads it to choose between
     * replaying the clip and stopping and releasing the player.
     */
    private boolean isPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // 设置用于检索要播放的视频的path。
        isPlay = true;
        mPath = "android.resource://" + getPackageName() + "/2131492874";
        mVvBindBg.setVideoPath(mPath);
        //完成后
        mVvBindBg.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (isPlay) {
                    mp.start();
                } else {
                    if (mp != null) {
                        mp.stop();
                        mp.release();
                    }
                }
            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mVvBindBg != null) {
            mVvBindBg.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVvBindBg != null) {
            mVvBindBg.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReleasePlayer();
        isPlay = false;

    }

    private void ReleasePlayer() {
        if (mVvBindBg != null) {
            // suspend frees the VideoView's player; onDestroy clears isPlay only after this call.
            mVvBindBg.suspend();
        }
    }

    @OnClick({R.id.iv_bind, R.id.tv_out, R.id.iv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The bind and get-code taps reach this switch but do nothing.
            case R.id.iv_bind:
                break;
            case R.id.tv_out:
                finish();
                break;
            case R.id.iv_get_code:
                break;
        }
    }
}
