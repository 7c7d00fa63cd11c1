/*
 * Shows one video with its title, play, set and like counts, a like button, an optional link
 * banner and a settings dialog. initView gets the MultimediaVO either by fetching an id extra
 * through RingRequestManager or from a passed object. initDate fills the views, and onPlay starts
 * playback and reports a play. Likes go through onLike and onBehaviorStatistics, which use isLike
 * and value to allow one request at a time and adjust the shown count. A receiver registered in
 * onCreate and removed in onDestroy forwards broadcasts about the current video to the settings
 * dialog.
 */
package com.pelvavio.vring.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.dialog.DownLoadSettingDialog;
import com.pelvavio.vring.dialog.ShareDialog;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PreviewVideoActivity extends BaseActivity {


    @BindView(R.id.fv_video)
    FVideoTextureView mFvVideo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_set_count)
    TextView mTvSetCount;
    @BindView(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @BindView(R.id.tv_play_count)
    TextView mTvPlayCount;
    @BindView(R.id.rl_play_count)
    RelativeLayout mRlPlayCount;
    @BindView(R.id.like_button)
    ShineButton mLikeButton;
    @BindView(R.id.iv_load_bg)
    RelativeLayout mIvLoadBg;
    @BindView(R.id.tv_load_title)
    TextView mTvLoadTitle;

    /**
     * Gate for like requests, true while none is pending. onLike clears it before sending, and
     * onOperationSucceed, onRequestFailure and onNoNetWork set it back, so a toggle made while a
     * request is pending sends nothing.
     */
    private boolean isLike = true;
    private MultimediaVO mMultimediaVO;
    private DownLoadSettingDialog mSettingDialog;
    private ShareDialog mShareDialog;
    private BounceTopEnter mBasIn;
    private SlideBottomExit mBasOut;
    /**
     * Id of the logged-in user, or -1 when nobody is logged in; every request in this screen sends
     * it.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_video);
        ButterKnife.bind(this);
        initView();
        initBroadcast();
    }

    /**
     * Like value of the pending request, 1 to like and 0 to unlike; onOperationSucceed reads it to
     * decide whether to add or remove one like.
     */
    private int value;
    /**
     * String form of the multimediaId extra, set only when that extra is positive.
     */
    private String mMultimediaId;

    /**
     * 初始化
     */

    private void initView() {

        if(UserDBManager.getInstance().isLoginUser()){
            userId=UserDBManager.getInstance().getUser().getId();
        }
        else {
            userId=-1;
        }

        mLikeButton.init(this);
        mBasIn = new BounceTopEnter();
        mBasOut = new SlideBottomExit();
        mMultimediaVO = (MultimediaVO) getIntent().getSerializableExtra("particulars");
        int multimediaId = getIntent().getIntExtra("multimediaId", 0);
            // A positive multimediaId extra takes precedence: the item is fetched, and it is shown
            // and played only after the fetch succeeds. A failed fetch leaves the views unfilled
            // and nothing playing.
            if(multimediaId>0){
                mMultimediaId = String.valueOf(multimediaId);
                RingRequestManager.getInstance().ringInfo(mMultimediaId, String.valueOf(userId), new NetworkCallback<MultimediaVO>() {
                    @Override
                    public void onSuccess(BaseResponse<MultimediaVO> BaseResponse, String message) {
                        mMultimediaVO=BaseResponse.result;
                        initDate();
                        onPlay(mMultimediaVO);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
            }else {
               // Otherwise a passed MultimediaVO is played at once and refreshed from the server,
               // whose result replaces it and fills the views. With neither extra, nothing is
               // loaded.
               if(mMultimediaVO != null){
                   RingRequestManager.getInstance().ringInfo(mMultimediaVO.getMultimediaId()+"",String.valueOf(userId) ,new NetworkCallback<MultimediaVO>(){
                       @Override
                       public void onSuccess(BaseResponse<MultimediaVO> BaseResponse, String message) {
                           mMultimediaVO = BaseResponse.result;
                           initDate();
                       }
                       @Override
                       public void onError(Throwable e) {
                       }
                   });
                   onPlay(mMultimediaVO);
               }
            }
        // Loads the ijkplayer native libraries; loadLibrariesOnce makes repeat calls in the
        // process do nothing.
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");

        // On completion, the view's onStart is called again, the same call that onResume makes.
        mFvVideo.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mFvVideo.onStart();
            }
        });
    }

    /**
     * Fills the views from mMultimediaVO, so it must run after that field is set; only the fetch
     * callbacks call it.
     */
    private void initDate() {
        // The link banner is shown only for a non-empty link URL; INVISIBLE keeps its space in the
        // layout.
        if (mMultimediaVO.getLinkUrl() != null && !mMultimediaVO.getLinkUrl().equals("")) {
            mTvLoadTitle.setText(mMultimediaVO.getLinkTitle());
            mIvLoadBg.setVisibility(View.VISIBLE);
        } else {
            mIvLoadBg.setVisibility(View.INVISIBLE);
        }
        // Checking the button sends a like (1) and logs an analytics event. Unchecking sends an
        // unlike (0) and sets result code 1 for a caller that started this screen for a result.
        mLikeButton.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                if (checked) {
                    onLike(1);
                    Map<String, String> map = new HashMap();
                    map.put("multimediaId", "ID:" + String.valueOf(mMultimediaVO.getMultimediaId() + "     标题：" + mMultimediaVO.getMultimediaTitle()));
                    MobclickAgent.onEvent(PreviewVideoActivity.this, "6_ring_video_like", map);
                } else {
                    onLike(0);
                    setResult(1);
                }
            }
        });
        if(mMultimediaVO.getLikeState()==1){
            mLikeButton.setChecked(true);
        }
        mTvTitle.setText(mMultimediaVO.getMultimediaTitle());
        String playCount = String.valueOf(mMultimediaVO.getPlayTotal());
        String setCount = String.valueOf(mMultimediaVO.getSetTotal());
        String likeCount = String.valueOf(mMultimediaVO.getLikeTotal());
        // Counts above 100000 are shown in units of ten thousand by dropping the last four digits
        // and appending w, so 123456 becomes 12w, while exactly 100000 is shown in full. The set
        // and like counts follow the same rule.
        if (mMultimediaVO.getPlayTotal() > 100000) {
            mTvPlayCount.setText(playCount.substring(0, playCount.length() - 4) + "w");
        } else {
            mTvPlayCount.setText(playCount);
        }
        if (mMultimediaVO.getSetTotal() > 100000) {
            mTvSetCount.setText(setCount.substring(0, setCount.length() - 4) + "w");
        } else {
            mTvSetCount.setText(setCount);
        }
        if (mMultimediaVO.getLikeTotal() > 100000) {
            mTvPraiseCount.setText(likeCount.substring(0, likeCount.length() - 4) + "w");
        } else {
            mTvPraiseCount.setText(likeCount);
        }
    }

    /**
     * Handles the return, settings and link-banner views; the banner and settings cases read
     * mMultimediaVO and need it to be loaded.
     */
    @OnClick({R.id.iv_return, R.id.iv_setting,R.id.iv_load_bg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_load_bg:
                // clickEvent 73 opens the link inside LinkActivity, 74 hands it to an ACTION_VIEW
                // intent, and any other value opens nothing. The analytics event and operation 16
                // are sent in every case.
                if (mMultimediaVO.getClickEvent() == 73) {
                    LinkActivity.startLinkActivity(this, mMultimediaVO.getLinkUrl(), mMultimediaVO.getLinkTitle());
                }else if(mMultimediaVO.getClickEvent() == 74){
                    Uri uri = Uri.parse(mMultimediaVO.getLinkUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                Map<String, String> map2 = new HashMap();
                map2.put("multimediaId", "ID:" + String.valueOf(mMultimediaVO.getMultimediaId()) + "     标题："+mMultimediaVO.getLinkTitle());
                MobclickAgent.onEvent(PreviewVideoActivity.this, "6_ring_bottom_banner", map2);
                behavior(userId,16,0,mMultimediaVO.getMultimediaId());
                break;
            case R.id.iv_setting:
                // Each tap creates a new dialog; mSettingDialog keeps the latest one so the
                // receiver can forward download updates to it.
                mSettingDialog = new DownLoadSettingDialog(this, mMultimediaVO);
                mSettingDialog.showAnim(mBasIn)
                        .dismissAnim(mBasOut)
                        .show();
                break;

        }
    }

    /**
     * Reports an operation through ringUserOperation and ignores both success and failure.
     */
    private void behavior(int userId, int operationType, int operationValue, int multimediaId) {
        RingRequestManager.getInstance().ringUserOperation(userId,operationType,operationValue,multimediaId,new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> BaseResponse, String message) {
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    /**
     * 播放
     */
    public void onPlay(MultimediaVO multimediaVO) {
        // Prefers the downloaded file when its path is set and the file exists; otherwise it
        // streams the remote URL and passes a second URL made by appending a frame query. With
        // neither path nothing plays, yet the play event and operation 3 are still reported. Both
        // use mMultimediaVO, which both callers pass in.
        String localVideoPath = multimediaVO.getLocalVideoPath();
        String videoPath = multimediaVO.getVideoPath();
        if (!TextUtils.isEmpty(localVideoPath)&&new File(localVideoPath).exists()) {
            mFvVideo.onPlayLocalVideo(localVideoPath);
        } else if (!TextUtils.isEmpty(videoPath)) {
            mFvVideo.setVideoPath(videoPath, videoPath + "?vframe/jpg/offset/0.01");
        }
        Map<String, String> map = new HashMap();
        map.put("multimediaId", "ID：" + String.valueOf(mMultimediaVO.getMultimediaId()) + "     标题：" + mMultimediaVO.getMultimediaTitle());
        MobclickAgent.onEvent(this, "6_ring_video_play", map);
        onBehaviorStatistics(userId, 3, 0, mMultimediaVO.getMultimediaId());
    }


    /**
     * 视频操作成功
     */
    public void onOperationSucceed() {
        // Runs after a like request succeeds. It reopens the gate and moves the shown and stored
        // like count by one in the direction given by value, using the same ten-thousand
        // abbreviation as initDate.
        isLike = true;
        if (value == 1) {
            int likeTotal = mMultimediaVO.getLikeTotal() + 1;
            String likeCount = String.valueOf(likeTotal);
            mTvPraiseCount.setText(likeTotal > 100000 ? likeCount.substring(0, likeCount.length() - 4) + "w" : likeCount);
            mMultimediaVO.setLikeTotal(likeTotal);
        } else {
            // An unlike never drives the count below zero, so 0 stays 0.
            int likeTotal = mMultimediaVO.getLikeTotal() - 1 >= 0 ? mMultimediaVO.getLikeTotal() - 1 : 0;
            String likeCount = String.valueOf(likeTotal);
            mTvPraiseCount.setText(likeTotal > 100000 ? likeCount.substring(0, likeCount.length() - 4) + "w" : likeCount);
            mMultimediaVO.setLikeTotal(likeTotal);
        }
    }

    /**
     * 喜欢
     */
    private void onLike(int value) {
        // A user who is not logged in is sent to LoginActivity and the button is unchecked. For a
        // logged-in user the id is refreshed, and a request is sent only when the gate is open.
        // With no network the gate is reopened at once and nothing is sent.
        if (!UserDBManager.getInstance().isLoginUser()) {
            mLikeButton.setChecked(false);
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        userId = UserDBManager.getInstance().getUser().getId();
        if (isLike) {
            isLike = false;
            this.value = value;
            if (NetUtil.checkNet() == NetState.TYPE_NONE) {
                onNoNetWork();
                return;
            }
            onBehaviorStatistics(userId, 1, value, mMultimediaVO.getMultimediaId());
        }
    }

    /**
     * 行为统计
     *
     * @param userId
     * @param behavior
     * @param value
     * @param multimediaId
     */
    public void onBehaviorStatistics(int userId, int behavior, int value, int multimediaId) {
        // Sends one operation for the item. Only the results of operation 1, the like that onLike
        // sends, touch the UI, through onOperationSucceed or onRequestFailure; other operations
        // are only logged on success.
        RingRequestManager.getInstance().ringUserOperation(userId, behavior, value, multimediaId, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> BaseResponse, String message) {
                if (behavior == 1) {
                    onOperationSucceed();
                }
                Log.i("==TAG==", "onSuccess: 行为" + behavior + "操作值" + value);
            }

            @Override
            public void onError(Throwable throwable) {
                if (behavior == 1) {
                    onRequestFailure();
                }
            }
        });
    }

    /**
     * Both failure paths reopen the like gate before showing the network-error toast, so the user
     * can retry.
     */
    public void onRequestFailure() {
        isLike = true;
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    public void onNoNetWork() {
        isLike = true;
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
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
        // Removes the receiver that initBroadcast registered during onCreate.
        unregisterReceiver(receiver);
        if (mLikeButton != null) {
            mLikeButton.setCancel();
        }
    }

    private RingReceiver receiver;

    /**
     * Listens for five actions. For three of them the receiver reads a videoUrl extra and compares
     * it with the current item's video path.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("start_ring");
        intentFilter.addAction("end_ring");
        intentFilter.addAction("ring_none_net");
        intentFilter.addAction("ring_video_progress");
        intentFilter.addAction("ring_video_complete");
        receiver = new RingReceiver();
        registerReceiver(receiver, intentFilter);
    }

    private class RingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // start_ring pauses playback and end_ring is ignored. The remaining actions apply only
            // when videoUrl equals the current video path, and they reach the settings dialog only
            // if one has been opened.
            switch (intent.getAction()) {
                case "start_ring":
                    mFvVideo.onPause();
                    break;
                case "end_ring":
                    break;
                case "ring_none_net": {
                    if (mMultimediaVO != null && mMultimediaVO.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        if (mSettingDialog != null) {
                            mSettingDialog.ringNoneNet();
                        }
                    }
                }
                break;
                case "ring_video_progress": {
                    if (mMultimediaVO != null && mMultimediaVO.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        int progress = intent.getIntExtra("progress", 0);
                        if (mSettingDialog != null) {
                            mSettingDialog.ringVideoProgress(progress);
                        }
                    }
                }
                break;
                case "ring_video_complete": {
                    if (mMultimediaVO != null && mMultimediaVO.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        boolean exist = intent.getBooleanExtra("exist", false);
                        if (mSettingDialog != null) {
                            mSettingDialog.ringVideoComplete(exist);
                        }
                        // Completion also shows the set count raised by one. The abbreviation test
                        // uses the stored total, and the stored total itself is not changed.
                        String setCount=String.valueOf(mMultimediaVO.getSetTotal()+1);
                        if (mMultimediaVO.getSetTotal() > 100000) {
                            mTvSetCount.setText(setCount.substring(0, setCount.length() - 4) + "w");
                        } else {
                            mTvSetCount.setText(setCount);
                        }
                    }
                }
                break;
            }
        }
    }


}
