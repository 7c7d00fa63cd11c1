/*
 * Shows one ring video full screen and lets the user loop it, like it, share it, open its link and
 * set it as the incoming-call ring. The ring arrives either as a full MultimediaVO from a list or
 * as an id only. Unless the id is the default -2, the presenter fetches details and calls back
 * onResponseCallBack, which plays the video only in the id-only case. Setting a ring starts three
 * download services, and their broadcasts reach RingReceiver, which drives the spinning set icon
 * and its percent text. Play, like and set are reported through mPresenter.onOperationRequest with
 * codes 3, 1 and 5.
 */
package com.pelvavio.vring.activity.ring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.contract.ring.RingDetailContract;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.presenter.ring.RingDetailPresenter;
import com.pelvavio.vring.service.download.DownLoadImageService;
import com.pelvavio.vring.service.download.DownLoadRingAudioService;
import com.pelvavio.vring.service.download.DownLoadVideoService;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * @Description 铃声预览
 */

public class RingPreviewActivity extends AppCompatActivity implements RingDetailContract.View{
    @BindView(R.id.preview_video) //播放视频控件
    FVideoTextureView videoView;
    @BindView(R.id.video_title) //视频标题
    TextView video_title;
    @BindView(R.id.number_group) //播放次数组合
    LinearLayout video_number_group;
    @BindView(R.id.video_look_number) //播放次数
    TextView video_look_number;
    @BindView(R.id.video_set_number) //设置次数
    TextView video_set_number;
    @BindView(R.id.link_button) //外链按钮
    TextView link_button;
    @BindView(R.id.share_button)
    TextView share_button;
    @BindView(R.id.like_button) //红心
    ShineButton like_button;
    @BindView(R.id.like_number) //红心数量
    TextView like_number;
    @BindView(R.id.set_icon) //设置来电
    ImageView set_icon;
    @BindView(R.id.set_text) //提示文字
    TextView set_text;

    /**
     * One endless spin shared by the download progress in RingReceiver and by
     * startTransitionAnimation; it is built once in initAnimation.
     */
    private RotateAnimation rotate; //动画对象

    /**
     * In list mode this comes from the intent extras; in id-only mode it stays null until
     * onResponseCallBack sets it, which is why the click handlers, the share board and the
     * receiver check it first.
     */
    private MultimediaVO info;

    /**
     * -2 marks the built-in default ring: no detail request is sent, counts and social controls
     * are hidden, and setting it saves the default instead of downloading.
     */
    private int multimediaId = -2;

    private RingDetailContract.Presenter mPresenter;

    private RingReceiver receiver;

    /**
     * True while set_icon spins for a download, so repeated progress broadcasts start the
     * animation only once.
     */
    private boolean isStartAnimation = false;

    /**
     * Like guard: onLike clears it when a request is sent, and onOperationSucceed,
     * onRequestFailure or onNoNetWork set it again; a click in between sends nothing.
     */
    private boolean isLike = true; //屏蔽快速点击
    private ShareAction shareAction;
    private UMVideo umVideo;

    /**
     * The like value last sent (1 like, 0 unlike), read by onOperationSucceed to move the count up
     * or down.
     */
    private int value;

    /**
     * True when opened with a full MultimediaVO, false with only an id; it decides whether
     * onCreate or onResponseCallBack starts playback.
     */
    private boolean fromList;


    /**
     * The ring object travels as a Serializable extra, so onCreate can show its title and counts
     * and start playing before any detail reply.
     */
    public static void startRingPreviewActivity(Context context, MultimediaVO info) {
        Intent intent = new Intent(context, RingPreviewActivity.class);
        intent.putExtra("fromList", true);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    /**
     * Only the id is passed; title, counts and playback all wait for the presenter's detail reply.
     */
    public static void startRingPreviewActivity(Context context, int multimediaId) {
        Intent intent = new Intent(context, RingPreviewActivity.class);
        intent.putExtra("fromList", false);
        intent.putExtra("multimediaId", multimediaId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Setup order matters: views are bound and mPresenter, the receiver and the animation
        // exist before onPlay runs, since onPlay uses videoView and mPresenter and RingReceiver
        // uses rotate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_preview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //透明状态栏，内容延伸到状态栏下方
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            // Gives a spacer view the status bar height, so content laid out under the transparent
            // bar is pushed below it.
            findViewById(R.id.status_padding).getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(this);
        }
        //Bind
        ButterKnife.bind(this);
        //设置中介者
        mPresenter = new RingDetailPresenter();
        mPresenter.setView(this);
        //初始化分享
        initShare();
        //初始化广播
        initBroadcast();
        //初始化动画
        initAnimation();

        //加载ijkplayer
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        videoView.onResume();
        //view动画
        like_button.init(this);

        // A missing extra counts as list mode.
        fromList = getIntent().getBooleanExtra("fromList", true);
        if (fromList){ //列表跳入
            info = (MultimediaVO) getIntent().getSerializableExtra("info");
            if (info != null) {
                multimediaId = info.getMultimediaId();

                video_title.setText(info.getMultimediaTitle());
                // For the default ring the count group is removed and link, share and like are
                // only made invisible, so the layout keeps their space; the set icon stays usable.
                if (multimediaId == -2) { //默认铃声，隐藏其他控件，显示默认铃声
                    video_number_group.setVisibility(View.GONE);

                    link_button.setVisibility(View.INVISIBLE);
                    share_button.setVisibility(View.INVISIBLE);
                    like_button.setVisibility(View.INVISIBLE);
                    like_number.setVisibility(View.INVISIBLE);
                } else {
                    // These list values are shown at once and are overwritten by
                    // onResponseCallBack when details arrive.
                    video_look_number.setText(String.valueOf(info.getPlayTotal()));
                    video_set_number.setText(String.valueOf(info.getSetTotal()));
                    like_number.setText(String.valueOf(info.getLikeTotal()));
                }
                //播放视频
                onPlay(info);

                //判断当前铃声
                MultimediaVO db = RingDBManager.getCurrentRingInfo(SharedManager.getInstance().getRingMultimediaId());
                // Compares with the ring id saved in SharedManager; on a match the screen shows
                // the done state and disables the set icon so the current ring cannot be set
                // again.
                if (db != null && db.getMultimediaId() == multimediaId) { //当前来电
                    set_text.setText("当前来电");
                    set_icon.setClickable(false);
                    set_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_down_complete));
                }
            }
        }else {
            // A missing id falls back to -2, which also skips the detail request below.
            multimediaId = getIntent().getIntExtra("multimediaId", -2);
        }



        /**
         * 播放完成时回调
         */
        videoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            // Restarting on completion makes the preview loop.
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                //重新开始播放
                videoView.onStart();
            }
        });

        //喜欢按钮监听
        like_button.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                // Only a checked state is logged as a like event; unchecking sends value 0 through
                // onLike with no event.
                if (checked) { //选中状态
                    onLike(1);
                    //统计点赞
                    Map<String, String> map = new HashMap<>();
                    map.put("multimediaId", String.valueOf(multimediaId));
                    MobclickAgent.onEvent(RingPreviewActivity.this, "ring_video_like", map);
                } else {
                    onLike(0);
                }
            }
        });

        // The reply arrives in onResponseCallBack, or in onRequestFailure or onNoNetWork.
        if (multimediaId != -2){ //默认铃声不请求详情
            mPresenter.onRequest(multimediaId);
        }

    }

    /**
     * 跳转外链页面
     */
    @OnClick(R.id.link_button)
    protected void onClickLink(){
        // Link URL and title come from info; onResponseCallBack makes the link button visible when
        // the URL is non-empty.
        LinkActivity.startLinkActivity(this, info.getLinkUrl(), info.getLinkTitle());
        //统计点击外链
        Map<String, String> map = new HashMap<>();
        map.put("multimediaId", String.valueOf(multimediaId));
        MobclickAgent.onEvent(RingPreviewActivity.this, "ring_click_link", map);
    }

    /**
     * 分享视频
     */
    @OnClick(R.id.share_button)
    protected void onClickShare(){
        // Opening the board leads to the click callback set in initShare, which builds the video
        // and does the actual share.
        shareAction.setCallback(shareListener);
        shareAction.open();
    }

    /**
     * 设置来电铃声
     */
    @OnClick(R.id.set_icon)
    protected void onClickSet() {
        // Default ring: no download is needed, so an 800 ms progress animation runs, the default
        // ring info is saved, and "ring_video_refresh" is broadcast.
        if (multimediaId == -2) { //默认铃声，设置动画，保存默认铃声
            startTransitionAnimation();
            FunctionUtil.getDefaultRing().saveRingInfo();

            sendBroadcast(new Intent("ring_video_refresh"));
        }else if (info != null) {
            // Each local target is checked by pathInside; if any name resolves outside its folder
            // the method returns before starting downloads, disabling the icon or logging.
            String videoPath = pathInside(Constants.RING_VIDEO_FILE_PATH, info.getVideoName());
            String audioPath = pathInside(Constants.RING_AUDIO_FILE_PATH, info.getAudioName());
            String picturePath = pathInside(Constants.RING_IMAGE_FILE_PATH, info.getPictureName());
            if (videoPath == null || audioPath == null || picturePath == null) {
                return;
            }

            // Local paths are stored in info before info is put into the three service intents, so
            // each service receives them.
            info.setLocalVideoPath(videoPath);
            info.setLocalAudioPath(audioPath);
            info.setLocalPicturePath(picturePath);

            //启动视频下载
            Intent sIntent = new Intent(this, DownLoadVideoService.class);
            sIntent.setAction("RingVideoTask");
            sIntent.putExtra("mediaInfo", info);
            sIntent.putExtra("type", 1); //1 = incoming-call ring: the service saves its id
            startService(sIntent);
            //启动音频下载
            Intent ainz = new Intent(this, DownLoadRingAudioService.class);
            ainz.setAction("RingAudioTask");
            ainz.putExtra("mediaInfo", info);
            startService(ainz);
            //启动图片下载
            Intent image = new Intent(this, DownLoadImageService.class);
            image.setAction("RingImageTask");
            image.putExtra("mediaInfo", info);
            startService(image);
        }else {
            return;
        }

        // Stays disabled until a "ring_none_net" broadcast for this video turns it back on for a
        // retry.
        set_icon.setClickable(false);

        //统计设置数量
        Map<String, String> map = new HashMap<>();
        map.put("multimediaId", String.valueOf(multimediaId));
        MobclickAgent.onEvent(RingPreviewActivity.this, "ring_video_set", map);

        // User id lookup: the saved snapUserId first, then the logged-in user, else -1. Example:
        // no saved id and no login gives userId -1.
        SharedPreferences share = getSharedPreferences("snapUserId", MODE_PRIVATE);
        String sId = share.getString("userId", "");
        if (TextUtils.isEmpty(sId)){
            if (UserDBManager.getInstance().isLoginUser()){
                sId = UserDBManager.getInstance().getUser().getUserId() + "";
            }
        }

        int userId = -1;
        if (TextUtils.isEmpty(sId)){
            userId = -1;
        }else {
            userId = Integer.valueOf(sId);
        }

        // Code 5 with value 1 reports a set; onPlay uses the same lookup with code 3.
        mPresenter.onOperationRequest(userId, 5, 1, multimediaId);
    }


    /**
     * 拼接本地文件路径，超出目录时返回null
     */
    private static String pathInside(String baseDir, String name) {
        if (name == null) {
            return baseDir + "/" + name;
        }
        // Canonical paths resolve ".." and links, so a name like "../x.mp4" lands outside base and
        // fails the prefix test; the appended separator keeps a sibling folder such as base plus
        // "2" from matching.
        File base = new File(baseDir);
        try {
            String basePath = base.getCanonicalPath();
            String filePath = new File(base, name).getCanonicalPath();
            if (!filePath.startsWith(basePath + File.separator)) {
                return null;
            }
        } catch (IOException e) {
            // A path that cannot be resolved is treated as outside the folder.
            return null;
        }
        // Returns the plain joined path, not the canonical one.
        return baseDir + "/" + name;
    }

    /**
     * 初始化动画
     */
    private void initAnimation() {
        // Full turn around the view's own center.
        rotate = new RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
        // 1500 ms per turn at constant speed; a repeat count of -1 spins until clearAnimation is
        // called.
        rotate.setDuration(1500);
        rotate.setRepeatCount(-1);
        rotate.setFillAfter(true);
        rotate.setStartOffset(10);
    }

    /**
     * 播放视频
     */
    public void onPlay(MultimediaVO info) {
        // Prefers an existing local file; otherwise streams the remote URL with a cover image URL
        // built from the same path. If both are empty nothing plays, but the play is still counted
        // and reported.
        String localVideoPath = info.getLocalVideoPath();
        String videoPath = info.getVideoPath();
        if (!TextUtils.isEmpty(localVideoPath) && new File(localVideoPath).exists()) { //本地播放
            videoView.onPlayLocalVideo(localVideoPath);
        }else if (!TextUtils.isEmpty(videoPath)){
            // 云存储一帧截图
            videoView.setVideoPath(videoPath, videoPath + "?vframe/jpg/offset/0.01");
        }

        //统计播放
        Map<String, String> map = new HashMap<>();
        map.put("multimediaId", String.valueOf(multimediaId));
        MobclickAgent.onEvent(RingPreviewActivity.this, "ring_video_play", map);

        SharedPreferences share = getSharedPreferences("snapUserId", MODE_PRIVATE);
        String sId = share.getString("userId", "");
        if (TextUtils.isEmpty(sId)){
            if (UserDBManager.getInstance().isLoginUser()){
                sId = UserDBManager.getInstance().getUser().getUserId() + "";
            }
        }

        int userId = -1;
        if (TextUtils.isEmpty(sId)){
            userId = -1;
        }else {
            userId = Integer.valueOf(sId);
        }

        // Code 3 with value 1 reports a play.
        mPresenter.onOperationRequest(userId, 3, 1, multimediaId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开始播放
        videoView.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //播放暂停
        videoView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //播放暂停
        videoView.onPause();
    }

    /**
     * 点击按钮赞、取消赞
     */
    private void onLike(int value) {
        // Not logged in: the button is unchecked again and login opens; no request is sent.
        if (!UserDBManager.getInstance().isLoginUser()){ //点击登录
            like_button.setChecked(false);
            LoginActivity.startActivity(this);
        }else {
            // The value is kept in the field so onOperationSucceed knows which way to change the
            // count.
            if (isLike) {
                isLike = false;
                this.value = value;
                mPresenter.onOperationRequest(UserDBManager.getInstance().getUser().getUserId(), 1, value, multimediaId);
            }
        }
    }

    @Override
    public void onResponseCallBack(MultimediaVO info) {
        // The server copy replaces info, so later likes, links and shares use its values.
        this.info = info;
        // List mode already played in onCreate; only id mode plays here.
        if (!fromList) {
            onPlay(this.info);
        }

        video_title.setText(info.getMultimediaTitle());
        video_look_number.setText(info.getPlayTotal()+"");
        video_set_number.setText(info.getSetTotal()+"");
        like_number.setText(info.getLikeTotal()+"");

        // The link button is only ever shown here, never hidden again.
        if (!TextUtils.isEmpty(info.getLinkUrl())){
            link_button.setVisibility(View.VISIBLE);
        }

        // A like state of 1 checks the button; any other state leaves it as it is.
        if (this.info.getLikeState() == 1){
            like_button.setChecked(true);
        }
    }

    @Override
    public void onOperationSucceed() {
        isLike = true;
        int likeTotal = 0;
        // Example: count 5 with value 1 shows 6, with value 0 shows 4; with count 0 an unlike
        // shows 0, not -1.
        if (value == 1){
            likeTotal = info.getLikeTotal() + 1;
            like_number.setText(String.valueOf(likeTotal));
            info.setLikeTotal(likeTotal);
        }else {
            if (info.getLikeTotal() -1 >= 0){
                likeTotal = info.getLikeTotal() -1;
            }
            like_number.setText(String.valueOf(likeTotal));
            info.setLikeTotal(likeTotal);
        }
    }

    @Override
    public void onRequestFailure() {
        // Both failure paths release the like guard so the user can retry.
        isLike = true;
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNoNetWork() {
        isLike = true;
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
    }


    /**
     * 初始化分享
     */
    private void initShare() {
        // The board offers five platforms; withText sets the shared text.
        shareAction = new ShareAction(this);
        shareAction.withText("微铃");
        shareAction.setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                SHARE_MEDIA.SINA);
        shareAction.setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                // 判断 视频是否可分享
                if (info != null && !TextUtils.isEmpty(info.getVideoPath())) {
                    shareVideo("分享：手机视频铃声", info.getMultimediaTitle(), info.getVideoPath());
                    // Platform and media are set on the shared action just before share, so each
                    // click uses the platform just chosen.
                    shareAction.setPlatform(share_media);
                    shareAction.withMedia(umVideo);
                    shareAction.share();

                    //统计分享渠道
                    Map<String, String> map = new HashMap<>();
                    map.put("multimediaId", String.valueOf(multimediaId));
                    map.put("channel", String.valueOf(share_media));
                    MobclickAgent.onEvent(RingPreviewActivity.this, "ring_video_share", map);
                } else {
                    Toast.makeText(RingPreviewActivity.this, "不可分享", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 分享视频
     */
    private void shareVideo(String title, String description, String videoPath) {
        // The thumbnail is the remote picture when present, else the app icon.
        umVideo = new UMVideo(videoPath);
        umVideo.setTitle(title);
        umVideo.setDescription(description);

        String picturePath = info.getPicturePath();
        if (!TextUtils.isEmpty(picturePath)) {
            umVideo.setThumb(new UMImage(this, picturePath));
        } else {
            umVideo.setThumb(new UMImage(this, R.mipmap.icon));
        }
    }

    /**
     * 广播接收者
     */
    private class RingReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // These actions are the five registered in initBroadcast.
            switch (intent.getAction()){
                case "start_ring": //来电，暂停播放
                    // "start_ring" pauses the preview during a call and "end_ring" resumes it.
                    videoView.onPause();
                    break;
                case "end_ring": //来电结束，恢复播放
                    videoView.onStart();
                    break;
                case "ring_none_net":
                    // Each download case acts only when the broadcast's "videoUrl" equals this
                    // ring's remote video path, so downloads for other rings leave this screen
                    // unchanged.
                    if (info != null && info.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        // Stops the spin and re-enables the icon so the user can retry the set.
                        set_icon.setClickable(true);
                        set_icon.clearAnimation();
                        isStartAnimation = false;
                        set_text.setText("请重试");
                        Toast.makeText(RingPreviewActivity.this, "网络连接不可用，请检查网络！", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case "ring_video_progress": //下载进度
                    if (info != null && info.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        if (!isStartAnimation) {
                            isStartAnimation = true;
                            set_icon.setClickable(false);
                            set_icon.startAnimation(rotate);
                        }
                        // Progress defaults to 0 when the extra is missing.
                        int progress = intent.getIntExtra("progress", 0);
                        set_text.setText(progress+"%");
                    }
                    break;
                case "ring_video_complete":
                    if (info != null && info.getVideoPath().equals(intent.getStringExtra("videoUrl"))) {
                        // With exist true the 800 ms transition plays; false jumps straight to the
                        // done icon and text.
                        boolean exist = intent.getBooleanExtra("exist", false);
                        set_icon.setClickable(false);
                        if (exist){
                            startTransitionAnimation();
                        }else {
                            set_icon.clearAnimation();
                            set_text.setText("当前来电");
                            set_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_down_complete));
                        }
                        // Shows the set count plus one without changing info.
                        video_set_number.setText(String.valueOf(info.getSetTotal() + 1));
                    }
                    break;
            }
        }
    }

    //分享监听器
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @desc 分享开始的回调
         * @param share_media 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @desc 分享成功的回调
         * @param share_media 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        /**
         * @desc 分享失败的回调
         * @param share_media 平台类型
         * @param throwable 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        /**
         * @desc 分享取消的回调
         * @param share_media 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    /**
     * 初始化广播
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("start_ring");
        intentFilter.addAction("end_ring");
        intentFilter.addAction("ring_none_net");
        intentFilter.addAction("ring_video_progress");
        intentFilter.addAction("ring_video_complete");
        // Registered here in onCreate and unregistered in onDestroy; the two calls must stay
        // paired.
        receiver = new RingReceiver();
        //注册广播
        registerReceiver(receiver, intentFilter);
    }

    /**
     * 过渡动画
     */
    private void startTransitionAnimation() {
        set_icon.startAnimation(rotate);

        // Runs 800 ms, ticking about every 10 ms, while the icon spins.
        new CountDownTimer(800, 10) { //时长800ms
            public void onTick(long millisUntilFinished) {
                // Percent done from time left. Example: 600 ms left gives 600/800F = 0.75, times
                // 100 is 75, so the text reads 25%.
                set_text.setText((100 - (int)(millisUntilFinished/800F * 100))+"%");
            }

            public void onFinish() {
                // onFinish stops the spin and shows the done icon and text, the same state as the
                // "exist" false case in RingReceiver.
                set_icon.clearAnimation();
                set_text.setText("当前来电");
                set_icon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video_down_complete));
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so platform shares can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 返回
     */
    @OnClick(R.id.preview_back)
    protected void onBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player, removes the receiver and releases the share API.
        videoView.onStop();

        //取消注册广播
        unregisterReceiver(receiver);

        UMShareAPI.get( this ).release();
    }
}
