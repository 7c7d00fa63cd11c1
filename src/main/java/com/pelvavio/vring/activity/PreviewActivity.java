/*
 * Plays a locally stored video. onCreate binds the video view through ButterKnife, and initView
 * loads the player libraries and sets the completion handler. initView then plays the local path
 * of the MultimediaVO passed as the "particulars" extra. The lifecycle methods start, pause and
 * stop that same view.
 */
package com.pelvavio.vring.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import java.io.File;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PreviewActivity extends BaseActivity {

    @BindView(R.id.fv_video)
    FVideoTextureView mFvVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Loads the ijkplayer native libraries before any playback; loadLibrariesOnce makes repeat
        // calls in the same process do nothing.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // When playback ends, the view's onStart is called again, the same call that onResume
        // makes.
        mFvVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mFvVideo.onStart();
            }
        });

        MultimediaVO multimediaVO = (MultimediaVO) getIntent().getSerializableExtra("particulars");
        if(multimediaVO==null){
            return;
        }
        onPlay(multimediaVO.getLocalVideoPath());
    }

    /**
     * 播放
     */
    public void onPlay(String path) {
        // Plays only when the path is non-empty and the file exists; otherwise the view is left
        // idle.
        if (!TextUtils.isEmpty(path)&&new File(path).exists()) {
            mFvVideo.onPlayLocalVideo(path);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mFvVideo.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mFvVideo.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFvVideo.onStop();
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
