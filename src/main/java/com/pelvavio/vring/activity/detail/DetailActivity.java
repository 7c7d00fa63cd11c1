/*
 * Shows one multimedia item, given its id. onCreate reads the id from the Intent and asks the
 * presenter for the item. onSucceed stores the returned HistoryInfo, shows its title and starts
 * the video from its path. From then on, onResume, onPause and onDestroy start, pause and stop the
 * video view. The isFirst and isPlay flags keep these calls from reaching the view before a path
 * is set, and stop a pause from being sent twice.
 */
package com.pelvavio.vring.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.ring.LinkActivity;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.pelvavio.vring.contract.detail.DetailContract;
import com.pelvavio.vring.model.history.HistoryInfo;
import com.pelvavio.vring.presenter.detail.DetailPresenter;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class DetailActivity extends BaseActivity implements DetailContract.View
{

    private DetailContract.Presenter presenter;

    private HistoryInfo info;

    @BindView(R.id.detail_video)
    FVideoTextureView videoView;

    @BindView(R.id.detail_title)
    TextView title;

    @BindView(R.id.detail_play_num_text)
    TextView playNum;

    @BindView(R.id.detail_send_num_text)
    TextView sendNum;

    @BindView(R.id.detail_link)
    TextView link;

    @BindView(R.id.detail_send)
    TextView send;


    /**
     * The id goes under the key "multimediaId", which onCreate reads back, so the two keys must
     * stay the same.
     */
    public static void startDetailActivity(Context context, String multimediaId)
    {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("multimediaId", multimediaId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        // The ijk native libraries are loaded before any response can reach playVideo and use the
        // video view.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        String multimediaId = getIntent().getStringExtra("multimediaId");

        // Until onSucceed replaces it, info is an empty HistoryInfo, so onLink before a response
        // passes the link URL of a blank object.
        info = new HistoryInfo();
        presenter = new DetailPresenter();
        // The view is set before the request so the presenter has somewhere to deliver onSucceed,
        // onFailure or onNoNetWork.
        presenter.setView(this);
        presenter.request(multimediaId);
    }


    @OnClick(R.id.detail_link)
    public void onLink()
    {
        LinkActivity.startLinkActivity(this, info.getLinkUrl(), "");
    }

    @OnClick(R.id.detail_send)
    public void onSend()
    {

    }


    @OnClick(R.id.detail_back)
    public void onBack()
    {
        finish();
    }

    @Override
    public void onSucceed(final HistoryInfo info)
    {
        // A null result is ignored, which leaves the earlier info and the screen as they were.
        if (info != null)
        {
            // The field is assigned before posting because playVideo reads this.info, not the
            // parameter.
            this.info = info;
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    title.setText(info.getMultimediaTitle());
                    playVideo();
                }
            });
        }
    }

    @Override
    public void onFailure()
    {

    }

    @Override
    public void onNoNetWork()
    {
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    /**
     * isFirst becomes true only after a non-empty path was set. Until then, an onResume before the
     * request returns does nothing.
     */
    private boolean isFirst = false;

    /**
     * isPlay is true while the view was last told to play. pauseVideo checks it, so a second
     * onPause without a resume does nothing.
     */
    private boolean isPlay = false;

    /**
     * If the path is empty, both flags stay false, and later resumes and pauses leave the view
     * untouched.
     */
    private void playVideo()
    {
        String path = info.getMultimediaPath();
        if (!TextUtils.isEmpty(path))
        {
            videoView.setVideoPath(path, path + "?vframe/jpg/offset/0.01");
            isFirst = true;
            isPlay = true;

        }
    }

    private void startVideo()
    {
        if (isFirst)
        {
            videoView.onStart();
            isPlay = true;
        }
    }

    private void pauseVideo()
    {
        if (isPlay)
        {
            videoView.onPause();
            isPlay = false;
        }
    }

    /**
     * Unlike start and pause, the stop is sent without checking the flags, even if no path was
     * ever set.
     */
    private void stopVideo()
    {
        videoView.onStop();
    }

    /**
     * Trace: a resume before the response does nothing. The response sets the path, with isPlay
     * true. A pause calls onPause and sets isPlay false. The next resume calls onStart and sets
     * isPlay true again.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        startVideo();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        pauseVideo();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        stopVideo();
    }
}
