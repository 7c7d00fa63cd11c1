/*
 * Shows one home-feed video full screen with its title, scene, counts and like state, and lets the
 * user replay it, like it, open its link or start a reminder from it. startVideoPreview packs the
 * cue and its list position into the intent, and onCreate reads them back, fills the views, wires
 * the player and reports the play. The cue object mHomeCue is the shared state: like() and
 * sendSuccess update its counters and their labels together, and like() posts the changed cue with
 * its position on the event bus. Lifecycle callbacks pause, stop and resume the player, and the
 * visibility of the end-of-video image decides whether resuming is allowed.
 */
package com.pelvavio.vring.activity.preview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.SceneListActivity;
import com.pelvavio.vring.activity.VideoLinkWebViewActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.reminder.EditReminder;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.MultimediaInfo;
import com.pelvavio.vring.event.CueHomeEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.elnefen.codetail.widget.RevealFrameLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class HomeVideoPreviewActivity extends AppCompatActivity {

    @BindView(R.id.first_frame_image)
    protected ImageView mFirstFrameImage;
    @BindView(R.id.view_stack)
    protected RevealFrameLayout stack;
    @BindView(R.id.rl_video_group)
    protected RelativeLayout mVideoGroup;
    @BindView(R.id.video_view)
    protected FVideoTextureView mVideoView;
    @BindView(R.id.loading)
    protected ProgressBar loading;
    @BindView(R.id.cue_title)
    protected TextView mCueTitle;
    @BindView(R.id.cue_scene)
    protected TextView cue_scene;

    @BindView(R.id.video_look_number)
    protected TextView video_look_number;
    @BindView(R.id.video_send_number)
    protected TextView video_send_number;


    @BindView(R.id.user_face_image)
    protected ImageView user_face_image;
    @BindView(R.id.link_button)
    protected TextView link_button;

    @BindView(R.id.like_button)
    protected ShineButton like_button;
    @BindView(R.id.like_number)
    protected TextView like_number;


    @BindView(R.id.shadow_view)
    protected ConstraintLayout shadow_view;
    @BindView(R.id.end_background_image)
    protected SimpleDraweeView endBackgroundImage;

    @BindView(R.id.question_title)
    protected TextView questionTitle;


    /**
     * Cue read from the intent in onCreate; every later method dereferences it, so the activity
     * must be started with a "homeCue" extra.
     */
    private MultimediaInfo mHomeCue;
    private boolean isLike = false;
    /**
     * Index of the cue in the caller's list, echoed back in CueHomeEvent so the receiver knows
     * which item changed; it is 0 when the extra is absent.
     */
    private int mPosition = 0;
    /**
     * One toast reused for every like result, so a new message replaces the text of the previous
     * one instead of queueing another toast.
     */
    private Toast mToast;

    /*****
     * 启动HomeVideoPreviewActivity的静态方法
     * @param context 上下文对象,用来跳转.
     * @param homeCue 首页传过来的Cue
     * @param position 当前Cue 的位置.
     */
    public static void startVideoPreview(Context context, MultimediaInfo homeCue,int position){
        // These extra keys must match the ones onCreate reads with getSerializableExtra and
        // getIntExtra.
        Intent i = new Intent(context, HomeVideoPreviewActivity.class);
        i.putExtra("homeCue", homeCue);
        i.putExtra("position", position);
        context.startActivity(i);
    }

    @SuppressLint("WrongViewCast")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_video_preview);
        // From Lollipop on, the layout is drawn under a transparent status bar, and the
        // status_padding view's height is set to the status bar height to keep content below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            View statusPadding = findViewById(R.id.status_padding);
            ViewGroup.LayoutParams statusPaddingLp = statusPadding.getLayoutParams();
            statusPaddingLp.height = CommonHelper.getInstance().getStatusBarHeight(this);
        }

        // Subscribes to SendSuccessEvent through sendSuccess; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // Fields marked with BindView stay null until this bind, so no view may be touched before
        // it; that is why like_button.init comes after it.
        ButterKnife.bind(this);
        like_button.init(this);

        mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);



        mHomeCue = (MultimediaInfo) getIntent().getSerializableExtra("homeCue");
        mPosition = getIntent().getIntExtra("position", 0);

        //首页传过来的Cue执行绑定.
        questionTitle.setText(mHomeCue.getMultimediaTitle());
        mCueTitle.setText(mHomeCue.getMultimediaTitle());
        // A cue without a scene name hides the scene label, so its click listener can only fire
        // when there is a scene to open.
        if (TextUtils.isEmpty(mHomeCue.getSceneName())){
            cue_scene.setVisibility(View.GONE);
        }else {
            cue_scene.setVisibility(View.VISIBLE);
        }
        cue_scene.setText(mHomeCue.getSceneName());
        cue_scene.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SceneListActivity.start(HomeVideoPreviewActivity.this,mHomeCue);
            }
        });


        ImageLoader.loadUserFaceImage(this,user_face_image,mHomeCue.getSubscribeIcon());
        // Prefixing with an empty string turns the numeric totals into text; an int passed
        // straight to setText would be read as a resource id.
        video_look_number.setText(""+mHomeCue.getPlayTotal());
        video_send_number.setText("" + mHomeCue.getSetTotal());
        initOpenAnim();

        // Only a like state of exactly 1 counts as liked; any other value shows the button
        // unchecked. The state is set before the listener is attached, so it sends no like
        // request.
        if (mHomeCue.getLikeState() == 1){
            isLike = true;
            like_button.setChecked(true);
        }else {
            like_button.setChecked(false);
        }

        like_number.setText(""+mHomeCue.getLikeTotal());
        //喜欢事件.
        like_button.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                if (checked){
                    like(1);
                }else {
                    like(0);
                }
            }
        });
        // The link button appears only when the cue has a non-empty link URL; otherwise it is
        // hidden and gets no click listener.
        if (!TextUtils.isEmpty(mHomeCue.getLinkUrl())){
            link_button.setVisibility(View.VISIBLE);
            link_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(HomeVideoPreviewActivity.this,"info_click_link");
                    VideoLinkWebViewActivity.startActivity(HomeVideoPreviewActivity.this,mHomeCue.getLinkUrl(),mHomeCue.getLinkTitle());
                }
            });
        }else {
            link_button.setVisibility(View.GONE);
        }

        //模糊.
        ImageLoader.showUrlBlur(endBackgroundImage, mHomeCue.getMultimediaPath() + "?vframe/jpg/offset/0.01", 1, 10);

        // The play is reported once per creation of the activity, not on each replay.
        playVideo();
    }

    /******
     * 初始化打开的动画
     */
    private void initOpenAnim() {
        //初始化视频.
        initVideo();
    }

    /******
     * 初始化视频
     */
    private void initVideo(){
        //显示视频.
        mVideoGroup.setVisibility(View.VISIBLE);
        // Playback starts only once the player is prepared, which is also when the loading spinner
        // is hidden.
        mVideoView.getMediaPlayer().setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                loading.setVisibility(View.GONE);
                mVideoView.getMediaPlayer().start();
            }
        });

        // On completion the shadow overlay and blurred image are shown; reStartVideo hides them
        // again, and onResume uses the image's visibility to tell whether the video has ended.
        mVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                shadow_view.setVisibility(View.VISIBLE);
                endBackgroundImage.setVisibility(View.VISIBLE);
            }
        });

        mVideoView.setVideoPath(mHomeCue.getMultimediaPath(), mHomeCue.getMultimediaPath() + "?vframe/jpg/offset/0.01");

    }

    /******
     * 重新播放视频
     */
    @OnClick(R.id.re_start)
    protected void reStartVideo(){
        // Hiding the end image first also lets onResume resume the player again after a later
        // pause.
        shadow_view.setVisibility(View.GONE);
        endBackgroundImage.setVisibility(View.GONE);

        mVideoView.getMediaPlayer().start();
        MobclickAgent.onEvent(this,"video_restart");
    }

    @OnClick(R.id.go_question)
    protected void goQuestion(){
        cueABit();
    }

    /******
     * 可以Cue 我一下.
     */
    @OnClick(R.id.cue_button)
    protected void cueABit(){
        MobclickAgent.onEvent(this,"info_click_iq");
        // A guest is sent to login instead, and the video keeps playing in that case.
        if (!UserDBManager.getInstance().isLoginUser()){
            LoginActivity.startActivity(this);
        }else {
            Reminder reminder = new Reminder();
            // The reminder stores ids as strings, so the numeric multimedia and user ids are
            // turned into text with an empty-string prefix.
            reminder.setMultimediaId(""+mHomeCue.getMultimediaId());
            reminder.setMultimediaPath(mHomeCue.getMultimediaPath());
            reminder.setPicturePath(mHomeCue.getPicturePath());
            reminder.setOriginatorUserId(""+ UserDBManager.getInstance().getUser().getUserId());
            EditReminder.startEditReminder(this,reminder);
            // The video is stopped before leaving; onActivityResult resumes it when request code
            // 10002 comes back.
            mVideoView.onStop();
        }

    }


    @OnClick(R.id.action_back)
    protected void back() {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mVideoView.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only while the end image is hidden, so a video that has finished stays on its
        // end screen when the user returns.
        if (endBackgroundImage.getVisibility() == View.GONE){
            mVideoView.onResume();

        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus no longer holds this activity once
        // it is destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Sends a like (1) or unlike (0) for the cue. A guest is sent to login and the button is
     * forced back to unchecked. On success the local total moves by one and the label follows:
     * with 5 likes, liking shows 6 and unliking then shows 5 again; the changed cue and its
     * position are then posted as a CueHomeEvent. On error only a toast is shown and the button
     * keeps its new state.
     */
    private void like(final int value){
        if (!UserDBManager.getInstance().isLoginUser()){
            like_button.setChecked(false);
            LoginActivity.startActivity(this);
        }else {
            ReminderRequestManager.getInstance().userProduce(UserDBManager.getInstance().getUser().getUserId(),value,mHomeCue.getMultimediaId(),new NetworkCallback<String>(){

                @Override
                public void onSuccess(BaseResponse<String> response, String data) {
                    if (value == 1){
                        mToast.setText("喜欢成功");
                        mHomeCue.setLikeTotal(mHomeCue.getLikeTotal() + 1);
                        like_number.setText(""+mHomeCue.getLikeTotal());
                        if (!isLike){
                            isLike = true;
                        }
                        mHomeCue.setLikeState(1);
                    }else {
                        mToast.setText("取消喜欢");
                        mHomeCue.setLikeState(0);
                        mHomeCue.setLikeTotal(mHomeCue.getLikeTotal() - 1);
                        like_number.setText(""+mHomeCue.getLikeTotal());
                    }
                    EventBus.getDefault().post(new CueHomeEvent(mHomeCue,mPosition));
                    mToast.show();
                }

                @Override
                public void onError(Throwable e) {
                    mToast.setText("发生异常");
                    mToast.show();
                }
            });

        }
    }

    /******
     * 上报视频播放.
     */
    private void playVideo(){
        //先读取本地保存的userId
        String useId = getSharedPreferences("snapUserId", Context.MODE_PRIVATE).getString("userId", "");
        //当前已经登录在使用DB中存储的userId
        if (TextUtils.isEmpty(useId) && UserDBManager.getInstance().isLoginUser()){
            // Prefers the id saved in the snapUserId preferences; only when that is empty does it
            // fall back to the logged-in user's id.
            useId = UserDBManager.getInstance().getUser().getUserId() + "";
        }
        // With neither a saved id nor a logged-in user the play is not reported; the error
        // callback is empty, so a failed report is silent.
        if (!TextUtils.isEmpty(useId)){
            ReminderRequestManager.getInstance().playVideo(useId,  mHomeCue.getMultimediaId(), new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> response, String data) {
                    LogUtils.e("121312313131"+data);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event){

        // Each SendSuccessEvent raises the cue's send total by one and refreshes its label,
        // running on the main thread as touching views requires.
        mHomeCue.setSetTotal(mHomeCue.getSetTotal() + 1);
        video_send_number.setText("" + mHomeCue.getSetTotal());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10002 resumes the player; results with any other code leave it as it
        // was.
        if (requestCode == 10002){
            mVideoView.onResume();
        }
    }
}
