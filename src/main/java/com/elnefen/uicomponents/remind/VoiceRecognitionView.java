/*
 * A voice-reply card that plays a staged sequence of animations. After a layout pass,
 * showRecordingPanel grows this view's height with a ValueAnimator while the friend portrait
 * slides toward the left edge. When that slide ends, the portrait is laid out at its new spot and
 * the friend bubble scales in; once the growing height passes 500 px, the record icon slides up
 * into place. The first press on the record icon grows the view again and brings in the user's
 * portrait. Each setReplyMessage grows the view for taller text and scales in the reply bubble,
 * and the first reply also bounces in the send button. Recording, playback and sending are left to
 * OnVoiceViewListener.
 */
package com.elnefen.uicomponents.remind;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pelvavio.vring.components.R;

public class VoiceRecognitionView extends RelativeLayout {

    /**
     * Used for Glide, resource lookups, dp conversion and ReplyTextLayout.
     */
    Context context;

    //顶部
    TextView titleText;                                         //标题

    //提醒朋友的头像
    ImageView friendPortrait;
    //提醒朋友的信息
    TextView friendNameText;
    TextView friendMessageText;
    RelativeLayout friendMessageLayout;
    ImageView friendMessageSpeak;

    //用户头像
    ImageView myPortrait;
    TextView myMessageText;
    RelativeLayout myMessageLayout;
    ImageView myMessageSpeak;

    //录音区域
    TextView recordingText;                                             //录音按钮
    TextView sendText;                                          //发送按钮
    ImageView recordingIcon;                                    //录音图标
    ImageView sendButton;                                       //发送按钮

    //用于计算文本高度的布局
    ReplyTextLayout replyTextLayout;

    //录音按钮区域
    RelativeLayout recordingLayout;

    //实时根据文本长度加长的区域高度
    int recordAreaHeight;
    /**
     * The height the last growth step animated to. showRecordingPanel sets it first, and
     * showMyPortrait and expandForReply each animate from it and then add their growth to it.
     */
    int contentHeight;

    //朋友头像水平滑动的距离
    int friendPortraitShift;

    //动画行进距离
    int slideDistance;

    //朋友头像滑动动画
    TranslateAnimation friendPortraitSlide;

    //朋友文本消息气泡放大
    AnimationSet friendMessageAnim;

    //用户头像滑动和渐变
    TranslateAnimation myPortraitSlide;
    AlphaAnimation myPortraitFade;

    //消息直接显示
    ScaleAnimation replyScale;

    //录音图标进出动画
    TranslateAnimation recordingSlide;

    //发送按钮进出动画
    TranslateAnimation sendSlideAnimation;

    //朋友说的话的文本高度
    int friendTextHeight = 0;

    //用户回复的文本的高度
    int replyTextHeight = 0;

    //显示整个组件的高度
    int viewHeight = 399;

    //朋友头像定位
    int friendLeft = 0;
    int friendTop = 0;
    int friendRight = 0;
    int friendBottom = 0;

    //朋友头像是否已经滑动完成并重新布局
    boolean friendPortraitLaidOut = false;
    //是否已经尝试显示回复
    boolean replyShown = false;
    //上一次回复所占据的高度
    int lastReplyHeight = 0;

    //录音区域作用时的高度
    int recordingBaseHeight = 270;
    //特殊情况：用户已经回复过一次
    boolean replyRecorded = false;

    //是否已经开始了录音
    boolean recordStarted = false;

    //区域变化动画
    int heightAnimDuration = 500;
    //动画时长
    int fadeDuration = 500;
    //回复放大动画
    int replyScaleDuration = 500;
    //录音区域快速出现
    int recordingSlideDuration = 500;
    //提交按钮移动动画
    int sendSlideDuration = 1200;

    //判断用户是否是第一次按下按钮进行录音
    boolean recordingPressed = false;

    //判断回复动画是否已经开始
    boolean replyAnimStarted = false;

    //判断是否已经应用了回复显示时候的 padding 值
    boolean replyPaddingApplied = false;

    //语音视图的监听器
    OnVoiceViewListener listener;

    //接口
    public interface OnVoiceViewListener{
        /**
         * The view only animates. These callbacks are its only link to whatever records, plays and
         * sends the audio.
         */
        void onRecordStart();         //录音开始
        void onRecordEnd();           //录音结束
        void onFriendVoicePlay();     //朋友语音播放
        void onMyVoicePlay();         //用户语音播放
        void onSend();                //语音发送
    }

    //朋友语音播放动画
    AnimationDrawable friendVoiceAnim;
    //用户语音播放动画
    AnimationDrawable myVoiceAnim;
    //设置语音视图的监听器
    public void setOnVoiceViewListener(OnVoiceViewListener listener){
        // Must be set before the user touches the record icon or taps a bubble or the send button,
        // because those handlers call listener without a null check.
        this.listener = listener;
    }

    public VoiceRecognitionView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public VoiceRecognitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public VoiceRecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // super.onMeasure measures the children first. The view then replaces only its own height
        // and keeps it in viewHeight, which showRecordingPanel uses as its starting height.
        super.onMeasure(wSpec, hSpec);
        viewHeight = measureHeight(hSpec);
        setMeasuredDimension(MeasureSpec.getSize(wSpec), viewHeight);
    }
    /**
     * With an UNSPECIFIED spec there is no size to take, so the height falls back to 300 px.
     * AT_MOST and EXACTLY both take the whole spec size, so under an AT_MOST limit the view fills
     * the limit rather than wrapping its content.
     */
    private int measureHeight(int hSpec) {
        int result = 300;
        int specMode = MeasureSpec.getMode(hSpec);
        int specSize = MeasureSpec.getSize(hSpec);
        if (specMode == MeasureSpec.AT_MOST || specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        }
        return result;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // super.onLayout puts each child back at its layout position, which would undo the manual
        // layout done when the friend slide ended. Once that slide has finished, the stored
        // coordinates are applied again on every pass. Before that, each pass rebuilds the slide
        // from the portrait's current left, so the slide only exists after the first layout.
        if (friendPortraitLaidOut){
            friendPortrait.layout(friendLeft, friendTop, friendRight, friendBottom);
        } else {
            //配置控件的移动动画
            slideFriendPortrait();
        }
    }

    //初始化控件
    private void initView(Context context) {
        // Order matters here: the views are looked up first, recordingBaseHeight is read before
        // recordingSlide uses it, and the animations are created before setupAnimationListeners
        // attaches listeners to them.
        View.inflate(context, R.layout.voice_layout, this);

        friendPortrait = (ImageView) findViewById(R.id.voice_friend_portrait);
        friendMessageLayout = (RelativeLayout) findViewById(R.id.voice_friend_message);
        friendMessageText = (TextView) findViewById(R.id.voice_friend_message_text);
        friendMessageSpeak = (ImageView) findViewById(R.id.voice_friend_message_speak);

        myPortrait = (ImageView) findViewById(R.id.voice_my_portrait);
        myMessageLayout = (RelativeLayout) findViewById(R.id.voice_my_message);
        myMessageText = (TextView) findViewById(R.id.voice_my_message_text);
        myMessageSpeak = (ImageView) findViewById(R.id.voice_my_message_speak);

        recordingLayout = (RelativeLayout) findViewById(R.id.voice_recording_layout);
        recordingIcon = (ImageView) findViewById(R.id.voice_recording);
        sendButton = (ImageView) findViewById(R.id.voice_send);

        // This is the height value declared in the layout params, read before any measuring.
        // recordingSlide starts the icon that far below its place.
        recordingBaseHeight = recordingLayout.getLayoutParams().height;


        //提醒标题
        titleText = (TextView) findViewById(R.id.voice_title);
        //文本内容
        friendNameText = (TextView) findViewById(R.id.voice_friend_name);
        //按钮文本
        recordingText = (TextView) findViewById(R.id.voice_recording_text);
        sendText = (TextView) findViewById(R.id.voice_send_text);


        //头像滑动距离
        slideDistance = dpToPx(context, 60);


        //用户头像滑动动画
        /* 需做说明： 动画只是做了无效的转移，动画结束的时候位置还是在原来的位置，除非在动画的完成状态给看图进行 layout 处理 */
        friendMessageAnim = new AnimationSet(true);
        // Starts slideDistance px below its place and moves up, the same distance showMyPortrait
        // grows the view by.
        myPortraitSlide = new TranslateAnimation(0, 0, slideDistance, 0);
        //设置时长
        myPortraitSlide.setDuration(fadeDuration);

        //用户头像渐变
        myPortraitFade = new AlphaAnimation(0, 0.9f);
        myPortraitFade.setDuration(fadeDuration);

        //消息直接显示
        replyScale = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        // The pivot is at the right edge and the top of the bubble, so the reply grows out from
        // its top-right corner. The accelerate interpolator makes it start slowly and finish fast.
        replyScale.setInterpolator(new AccelerateInterpolator());
        replyScale.setDuration(replyScaleDuration);

        //设置录音区域的进入动画
        recordingSlide = new TranslateAnimation(0, 0, recordingBaseHeight, 0);


        // Must come after the animation setup above, because the listeners are attached to
        // recordingSlide, myPortraitFade, friendMessageAnim and replyScale, which are still null
        // before it.
        setupClickListeners();
        setupAnimationListeners();

    }

    /**
     * 添加点击事件监听器
     */
    private void setupClickListeners() {
        //录音监听
        recordingIcon.setLongClickable(true);
        // Being long-clickable makes the ImageView's own onTouchEvent consume ACTION_DOWN, so
        // ACTION_UP still reaches this listener even though it returns false.
        recordingIcon.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:                       //点击开始录音
                        listener.onRecordStart();
                        // Only the first press brings in the user portrait and grows the view.
                        // Later presses just report a new recording start.
                        if (!recordingPressed){
                            recordingPressed = true;
                            showMyPortrait();
                        }
                        break;

                    case MotionEvent.ACTION_UP:                         //点击结束录音
                        // Only ACTION_DOWN and ACTION_UP are handled, so onRecordEnd is sent only
                        // when the finger lifts.
                        listener.onRecordEnd();
                        break;
                }
                return false;
            }
        });

        //播放朋友的语音
        friendMessageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFriendVoicePlay();
                //图片帧动画
                friendMessageSpeak.setImageResource(R.drawable.anim_play_voice);
                // The cast depends on anim_play_voice being a frame animation. Each tap reloads
                // the resource and restarts the animation from its first frame.
                friendVoiceAnim = (AnimationDrawable)friendMessageSpeak.getDrawable();
                friendVoiceAnim.start();
            }
        });

        //用户点击播放语音
        myMessageLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onMyVoicePlay();
                //图片帧动画
                myMessageSpeak.setImageResource(R.drawable.anim_play_voice);
                myVoiceAnim = (AnimationDrawable)myMessageSpeak.getDrawable();
                myVoiceAnim.start();
            }
        });

        //用户发送语音
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSend();
            }
        });
    }

    //停止播放 (或者其它的用户触发的动作，就改变语音播放的状态)
    public void stopVoicePlay(){
        // The null checks let this run before any bubble was tapped. Both speaker icons are reset
        // to the static play_voice_three image whether or not they were playing.
        if (friendVoiceAnim != null)
            friendVoiceAnim.stop();
        if (myVoiceAnim != null)
            myVoiceAnim.stop();

        friendMessageSpeak.setImageResource(R.drawable.play_voice_three);
        myMessageSpeak.setImageResource(R.drawable.play_voice_three);
    }

    /**
     * 显示朋友发过来的消息
     * 包括标题
     * @param text
     */
    public void showFriendMessage(String name, String friendHead, String text, String myHead){

        //进行数据的赋值
        friendNameText.setText(name);
        titleText.setText(name+"的提醒");
        friendMessageText.setText(text);
        Glide.with(context).load(friendHead).crossFade().placeholder(R.drawable.default_portrait).error(R.drawable.default_portrait).into(friendPortrait);
        Glide.with(context).load(myHead).crossFade().placeholder(R.drawable.default_portrait).error(R.drawable.default_portrait).into(myPortrait);
        // ReplyTextLayout reports the height the text needs. It is kept in friendTextHeight so
        // showRecordingPanel can make room for the friend bubble; call this method before
        // showRecordingPanel, or that growth leaves the text height out.
        replyTextLayout = new ReplyTextLayout(context, text);
        friendTextHeight = replyTextLayout.getLayoutHeight();

    }

    /**
     * 显示用户录音的文本
     * @param text 用户录音文本
     */
    public void setReplyMessage(String text){
        myMessageText.setText(text);
        //扩大 myMessagementLayout
        replyTextLayout = new ReplyTextLayout(context, text);
        // This height feeds expandForReply, which only grows the view when this reply is taller
        // than any earlier one.
        replyTextHeight = replyTextLayout.getLayoutHeight();
        Log.i("==TAG==", "replyTextHeight : "+ replyTextHeight);
        expandForReply(replyTextHeight);
        //放大动画
        showMyMessageBubble();

        //录音图标提升
        if (!replyAnimStarted){
            // Runs for the first reply only. The record label changes to a re-record prompt, and
            // the send button bounces in from friendPortraitShift px to the left, the distance the
            // friend portrait slid.
            replyAnimStarted = true;
            recordingText.setText("重新录制");
            sendSlideAnimation = new TranslateAnimation(-friendPortraitShift, 0, 0, 0);
            sendSlideAnimation.setInterpolator(new BounceInterpolator());
            sendSlideAnimation.setDuration(sendSlideDuration);
            sendButton.startAnimation(sendSlideAnimation);

            //动画结束才显示出来
            sendSlideAnimation.setAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The button becomes visible as its slide begins; its label appears only after
                    // the bounce settles.
                    sendButton.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    sendText.setVisibility(VISIBLE);
                }
            });
        }
    }


    /**
     * 显示录音按钮
     * 作为总入口
     */
    public void showRecordingPanel(){

        // Guarded so the panel opens only once: after the friend slide ends, friendPortraitLaidOut
        // is true and further calls do nothing. friendPortraitSlide is built in onLayout, so this
        // must run after the first layout pass.
        if (!friendPortraitLaidOut){

            // Cleared so the height animation below can start the record icon slide when it passes
            // 500 px. Example at density 2: viewHeight 399 plus 90 dp = 180 px plus a 60 px friend
            // text gives 639, so the view animates from 399 to 639.
            recordStarted = false;
            //录音区域的高度
            recordAreaHeight = dpToPx(context, 90);
            //bg_remind_dialog 的当前高度
            contentHeight = viewHeight + recordAreaHeight + friendTextHeight;
            //控件整体高度变化
            animateViewHeight(this, viewHeight, contentHeight, heightAnimDuration);
            //头像动画的整体平移
            friendPortraitSlide.setDuration(heightAnimDuration);
            // The height animation and the portrait slide run together for heightAnimDuration. The
            // slide's end listener then lays out the portrait again and opens the friend bubble.
            friendPortrait.startAnimation(friendPortraitSlide);
            // GONE rather than INVISIBLE, so the title no longer takes space in the layout.
            titleText.setVisibility(GONE);
        }

    }


    /**
     *
     * @param replyHeight 用户回复文本的高度
     */
    private void expandForReply(int replyHeight) {
        // Only growth is animated: a reply no taller than lastReplyHeight leaves the height alone.
        // Setting replyShown makes every later height animation reveal the user portrait and
        // bubble when it ends.
        if (replyHeight > lastReplyHeight) {
            replyShown = true;

            //添加到文本消息上的方式改变 bg_remind_dialog 高度
            int extraHeight = replyHeight - lastReplyHeight;
            //第一次的时候应用 paddingBottom
            if (!replyPaddingApplied){
                // The first growth also adds 20 dp of bottom padding. Example at density 2: a
                // first reply of 100 px gives 100 + 40 = 140 px, a later 150 px reply adds only
                // 50, and an 80 px reply adds nothing.
                extraHeight += dpToPx(context, 20);
                replyPaddingApplied = true;
            }
            animateViewHeight(this, contentHeight, contentHeight + extraHeight, heightAnimDuration);

            // contentHeight moves to the target at once, not when the animation ends, so a call
            // made mid-animation starts from the final height.
            contentHeight += extraHeight;
            lastReplyHeight = replyHeight;
        }
    }

    /**
     * 我的头像动画
     */
    private void showMyPortrait(){
        // Grows the view by slideDistance to make room for the user portrait, which rises that
        // same distance while fading in. AnimationSet(false) lets each child keep its own
        // interpolator.
        int slideDis = slideDistance;
        animateViewHeight(this, contentHeight, contentHeight + slideDis, heightAnimDuration);
        contentHeight += slideDis;
        AnimationSet myPortraitAnim = new AnimationSet(false);
        myPortraitAnim.addAnimation(myPortraitSlide);
        myPortraitAnim.addAnimation(myPortraitFade);
        myPortrait.startAnimation(myPortraitAnim);

    }
    /**
     * 朋友头像滑动动画
     */
    private void slideFriendPortrait(){


        //注意动画只是一次视图相移，没有改本身在布局中的位置参数
        friendPortraitShift = friendPortrait.getLeft() - dpToPx(context, 14);

        //既然从右边移动过来，那么就是 -Shift 动画结束之后，要复位
        friendPortraitSlide = new TranslateAnimation(0, -friendPortraitShift, 0, 0);

        //最难处理的动画
        friendPortraitSlide.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //直接根据滑动的距离算出所在的位置
                int left = friendPortrait.getLeft() - friendPortraitShift;
                // The new position comes straight from the slide distance. Example: with the
                // portrait's left at 300 px and 14 dp = 28 px, friendPortraitShift is 272, so the
                // new left is 28; the top, width and height stay the same.
                int top = friendPortrait.getTop();
                int right = left + friendPortrait.getWidth();
                int bottom = top + friendPortrait.getHeight();

                //重新进行布局
                friendPortrait.layout(left, top, right, bottom);

                //这个很重要,不然显示那个位置不一定，缺省为最初设置的位置时
                TranslateAnimation anim = new TranslateAnimation(0, 0, 0, 0);
                friendPortrait.setAnimation(anim);

                //保持位置坐标
                friendLeft = left;
                // The coordinates are stored so onLayout can apply them again. The flag set below
                // stops both onLayout and showRecordingPanel from starting the slide again.
                friendTop = top;
                friendRight = right;
                friendBottom = bottom;
                //标记头像已经布局了，避免重复布局
                friendPortraitLaidOut = true;

                // The friend bubble scales in and the name appears only after the portrait has
                // settled.
                showFriendMessageBubble();
                friendNameText.setVisibility(VISIBLE);

            }
        });
    }

    /**
     * 显示朋友的文本气泡
     */
    private void showFriendMessageBubble() {

        // The pivot is at the bubble's left edge and 30 % of its height, so the bubble grows out
        // to the right from there.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.3f);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(500);
        // Added to the shared friendMessageAnim set so that the listener attached in
        // setupAnimationListeners fires when it ends. Each call adds one more child to that set.
        friendMessageAnim.addAnimation(anim);
        //扩大动画，进行放大
        friendMessageLayout.startAnimation(friendMessageAnim);
        //朋友气泡出现
        friendMessageLayout.setVisibility(VISIBLE);
    }

    /**
     * 显示用户的文本消息
     */
    private void showMyMessageBubble() {
        //用户气泡扩大动画
        myMessageLayout.startAnimation(replyScale);
        //用户气泡出现
        myMessageLayout.setVisibility(VISIBLE);
    }

    /**
     * 初始化所有动画的监听器
     */
    private void setupAnimationListeners() {
        //录音图片显示
        recordingSlide.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The icon becomes visible only when its slide starts, and the record label only
                // once the icon has arrived.
                recordingIcon.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //显示文字
                recordingText.setVisibility(VISIBLE);
            }
        });

        //用户头像监听
        myPortraitFade.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The portrait becomes visible as its fade starts, so it is not seen before the
                // animation begins.
                myPortrait.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        //朋友气泡监听
        friendMessageAnim.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i("==TAG==", "放大动画完成");
                // The friend text turns white only once the bubble has fully grown.
                friendMessageText.setTextColor(context.getResources().getColor(R.color.white));
            }
        });

        //我的气泡放大
        replyScale.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The reply text turns white only once the reply bubble has fully grown.
                myMessageText.setTextColor(context.getResources().getColor(R.color.white));
            }
        });

    }


    /**
     * 进行区域的大小变换的方法
     * @param view
     * @param start
     * @param end
     * @param duration
     */
    private void animateViewHeight(final View view, int start, int end, long duration) {
        // start and end are in px. The same LayoutParams object is changed on every frame, so the
        // last frame leaves params.height at end.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        final ViewGroup.LayoutParams params = view.getLayoutParams();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();

                // recordStarted lets the icon slide start at most once per showRecordingPanel. The
                // 500 px test runs in every height animation, so if the panel's target stays at or
                // below 500, a later growth from showMyPortrait or expandForReply that crosses 500
                // starts the slide instead.
                if (!recordStarted){
                    //当整体框大于 500 之后就开始显示录音图片
                    if (value > 500){
                        //录音图片进入动画
                        Log.i("==TAG==", "开始录音动画");
                        recordStarted = true;
                        recordingSlide.setDuration(recordingSlideDuration);
                        recordingIcon.startAnimation(recordingSlide);
                    }
                }

                //注意这里的 view 是直接将 bg_remind_dialog 的整体，因此他包括子控件的布局位置也一并像压力一样置底设定了
                params.height = value;
                view.setLayoutParams(params);
                //通过 requestLayout 处理子控件的布局。对应原本的布局 center,bottom 的布局现在会自动变化
                view.requestLayout();
            }
        });
        //动画结束之后显示我的头像和气泡

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Every height animation, including the one in showRecordingPanel, reveals the
                // user portrait and bubble when it ends, once a reply has been expanded for.
                if (replyShown){
                    myPortrait.setVisibility(VISIBLE);
                    myMessageLayout.setVisibility(VISIBLE);
                }
            }
        });

        animator.setDuration(duration);
        animator.start();
    }


    //dp 转换成 px
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 14 dp at density 2.625 is
        // 36.75, plus 0.5 is 37.25, which gives 37 px.
        return (int) (dpValue * scale + 0.5f);
    }

    //px 转换成 dp
    private int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 37 px at density 2.625 is about 14.1, plus 0.5 truncates
        // to 14 dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
