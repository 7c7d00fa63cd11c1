/*
 * Runs in the background as a started service and reacts to phone call state changes by laying a
 * full-screen video overlay over the incoming-call screen or the outgoing-call screen. The nested
 * TelephoneListener receives each state change and compares it with the previous state. On
 * ringing, or on a move from idle to off-hook, it calls initVariableOfWindowManager, which loads
 * the configuration, changes the audio volumes, builds one of several overlay layouts and starts a
 * per-second timer. Answering, declining, swiping or a proximity reading leads to
 * reductionVariableOfWindowManager, which restores the volumes, removes the overlay and reports
 * the elapsed time. A return to idle after an outgoing overlay also shows a timed ad window. The
 * audio manager, saved volumes, shown flags and view fields are shared between these steps, so the
 * init call must come before any view builder or restore call.
 */
package com.pelvavio.vring.Service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvavio.vring.Entity.CallingVring;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.R;
import com.pelvavio.vring.Util.BehaviorStatisticsUtils;
import com.pelvavio.vring.Util.CallingVringManager;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.MobileInfoService;
import com.pelvavio.vring.Util.PhoneUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The class also registers itself as a SensorEventListener type, but its own sensor callbacks are
 * empty; proximity readings go to a separate anonymous listener that is created in the
 * outgoing-call builder.
 */
@SuppressWarnings("deprecation")
public class PhoneService extends Service implements SensorEventListener {
    /**
     * Obtained and registered in onCreate, and unregistered in onDestroy by passing LISTEN_NONE
     * with the same listener object.
     */
    private TelephonyManager telephonyManager;
    private TelephoneListener telephoneListener;
    /**
     * Call state from the previous callback. It starts at 0, which equals CALL_STATE_IDLE, so the
     * first off-hook state after the service starts is treated as the start of an outgoing call.
     */
    private int lastPhoneState;
    private WindowManager windowManager;
    /**
     * The overlay that addView puts on screen and removeView later takes off. Each view builder
     * replaces it, so only the most recently built overlay can be removed.
     */
    private View currentView;
    private WindowManager.LayoutParams layoutParams;
    private AudioManager audioManager;
    private VideoView videoView;
    private KeyguardManager.KeyguardLock keyguardLock;
    private ImageView img_volume;
    private ImageView img_jiansAnim;
    private ImageView img_instrctionsAnim;
    private TextView tv_phoneNumber, tv_phoneContact, tv_phoneComing, adTextView, tv_callingAlertText;
    private String phoneComming;
    /**
     * Music-stream level that the volume button restores when sound is switched back on. It is set
     * from the configuration when an overlay starts, and the outgoing-call fade runnable lowers it
     * step by step.
     */
    private int currentVolume;
    private RelativeLayout rl_touchDiv;
    private VringConfigration vringConfigration;
    private CallingVring callingVring;
    /**
     * Video id and call type passed to the statistics report; type is 1 for an incoming ringing
     * overlay and 0 for an outgoing one.
     */
    private int vId;
    private int type;
    /**
     * Music-stream volume captured before any change, written back by
     * reductionVariableOfWindowManager.
     */
    private int musicVolume;
    /**
     * Set to true only by the outgoing-call builder; the next idle state reads it to show the ad
     * once and then clears it.
     */
    private boolean isCallIDLE = false;
    /**
     * True only while an outgoing-call overlay is up; the fade runnable stops rescheduling itself
     * once this becomes false.
     */
    private boolean isShowed = false;
    Runnable volRunnable;
    /**
     * Saved voice-call stream volume, or -1 when none has been saved; restoring resets it to -1,
     * so the saved value is written back only once.
     */
    private int systemVolume = -1;
    /**
     * Set to 1 as soon as sound is muted at any point during an overlay, even if it is switched
     * back on later; it is reported with the statistics and reset to 0 afterwards.
     */
    private int isNoVol = 0;//背景音乐是否静音
    //记录时间戳
    private Date start_date; //去电或来电开始时间
    /**
     * Number of elapsed seconds counted by timeHandler; it starts at 1 and gains 1 on each timer
     * tick.
     */
    private long timeCount; //持续时间（秒）
    //计算时间
    Timer timeTimer;
    /**
     * Main-thread handler that runs the outgoing-call volume fade after a delay and then once per
     * second.
     */
    private Handler callingHandler = new Handler();
    /**
     * Lets the lookup thread hand its result to the main thread, because TextView text may only be
     * changed on the UI thread; the message contents are ignored and phoneComming is read
     * directly.
     */
    private Handler ownershipHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_phoneComing.setText(phoneComming);
        }
    };
    /**
     * Timer ticks arrive on the Timer thread and are turned into messages, so timeCount is only
     * changed on the main thread. what 0 resets the count to 1 and what 1 adds one. Example: an
     * overlay that lives 5.5 seconds gets the reset and then ticks at 1 s to 5 s, ending at 6.
     */
    private Handler timeHandler = new Handler() {//用于计算时间的变量
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    timeCount = 1;
                    break;
                case 1:
                    timeCount++;
            }
        }
    };
    /**
     * Finger-down coordinates shared by the default-style, style-5 and outgoing swipe listeners;
     * each ACTION_DOWN overwrites them.
     */
    private int xSpan, ySpan;

    /**
     * All later work is driven by call-state callbacks, so registering the listener here is the
     * only setup the service needs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        telephonyManager = (TelephonyManager) getSystemService(Service.TELEPHONY_SERVICE);
        telephoneListener = new TelephoneListener();
        telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only starting the service is supported; any attempt to bind throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Forwards the call to the base Service with the flags argument replaced by 1 and returns
        // its result unchanged.
        return super.onStartCommand(intent, 1, startId);
    }

    @SuppressWarnings("deprecated")
    @Override
    public void onDestroy() {
        // Listening stops first, so no state callback can rebuild an overlay while the service is
        // shutting down.
        telephonyManager.listen(telephoneListener, PhoneStateListener.LISTEN_NONE);
        stopForeground(true);
        // Sends a broadcast with the phone-state-changed action and no extras before the base
        // class finishes destroying the service.
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        sendBroadcast(intent);
        super.onDestroy();
    }

    /**
     * 初始化windowmanager变量
     */
    public void initVariableOfWindowManager(int state, String phonenum) {
        // Loads the configuration for the contact name that matches the number. A model value of 0
        // turns the feature off and nothing else happens. For ringing, the music stream is set to
        // the ringing volume. For an outgoing call, the speakerphone is switched on and the
        // voice-call stream is raised to its maximum. Then the overlay window is built and added,
        // and the seconds counter is started. Any exception is printed and swallowed, and the
        // volume changes already made are kept.
        try {
            vringConfigration =
                    CommonFunctions.accessRelevantVring(this,
                            CommonFunctions.getContactNameFromPhoneNum(this, phonenum));
            // The configuration object is stored even when the model is 0;
            // reductionVariableOfWindowManager checks the model again, so restoring is skipped for
            // calls that never set up an overlay.
            if (vringConfigration.getVringModel() != 0) {
                audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

                // 保存原来的音乐音量
                musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (state == TelephonyManager.CALL_STATE_RINGING) {
                    // 设置指定音量
                    currentVolume = vringConfigration.getRingingVolume(); // 指定的音量
                    // With a wired headset, a ringing volume greater than 1 is halved with integer
                    // division: 7 becomes 3, while 1 stays 1.
                    if (audioManager.isWiredHeadsetOn()) {// 如果检测到耳机插上，则音量减半
                        if (currentVolume > 1) {
                            currentVolume = currentVolume / 2;
                        }
                    }
                    audioManager
                            .setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    // Incoming calls use the configured default video and report type 1.
                    vId = vringConfigration.getDefaultVringId();
                    type = 1;
                } else {
                    // Outgoing-call branch: the music level comes from the calling volume instead
                    // of the ringing volume.
                    currentVolume = vringConfigration.getCallingVolume();
                    if (!audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(true);
                    }
                    // The previous voice-call level is saved before being raised to the maximum; a
                    // value of at least 0 tells the restore step to write it back.
                    systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                    // In this branch the halving has no lower guard: 5 becomes 2 and 1 becomes 0.
                    // The speakerphone is switched back off when a headset is detected.
                    if (audioManager.isWiredHeadsetOn()) { // 如果检测到耳机，则音量变为（用户指定音量/2）
                        currentVolume = currentVolume / 2;
                        audioManager.setSpeakerphoneOn(false);
                    }
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    // Loads the outgoing-call video record. Both the outgoing-call builder and
                    // initAndShowAdView read this field later.
                    callingVring = CommonFunctions.accessCallingVring(getApplication());
                    // Outgoing calls report the calling video's id and type 0.
                    vId = callingVring.getCallId();
                    type = 0;
                }
                // 判断用户指定音量是否为静音
                if (vringConfigration.getIsMute() == 1) {
                    // The mute setting overrides both branches here; each view builder applies the
                    // same setting again when it sets up its volume button.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                // 清空系统铃声
                if (RingtoneManager.getActualDefaultRingtoneUri(getApplication(),
                        RingtoneManager.TYPE_RINGTONE) != null) {
                    // The system ringtone is cleared only when a default ringtone URI is currently
                    // set.
                    CommonFunctions.setEmptyForSystemRingtone(getApplication());
                }
                windowManager = (WindowManager) getApplicationContext().getSystemService(
                        Context.WINDOW_SERVICE);
                // A new LayoutParams defaults to match-parent width and height, so the overlay
                // fills the screen. TYPE_SYSTEM_ALERT puts it above other apps. NOT_FOCUSABLE
                // together with NOT_TOUCH_MODAL lets touches outside the window reach the windows
                // beneath.
                layoutParams = new LayoutParams();
                layoutParams.windowAnimations = R.style.ShowView;
                layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
                layoutParams.format = PixelFormat.RGBA_8888;
                layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | LayoutParams.FLAG_NOT_FOCUSABLE;
                // The view has to be built before addView. A ringing view tag outside 0 to 5
                // leaves currentView null, addView then throws, and the catch below takes the
                // exception, so no timer is started.
                initViewOfWindowManager(state, phonenum);
                windowManager.addView(currentView, layoutParams);

                // 关于时间计算
                start_date = new Date(System.currentTimeMillis());
                Message message = new Message();
                message.what = 0;
                timeHandler.sendMessage(message);
                TimerTask timeTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    }
                };
                // The timer waits 1000 ms before its first tick and then ticks every 1000 ms, and
                // each tick adds one second to timeCount.
                timeTimer = new Timer();
                timeTimer.schedule(timeTask, 1000, 1000);
            }
        } catch (Exception e) {
            Log.d("myc", "+++++++++++++++EWrtewrtewrt");
            e.printStackTrace();
        }

    }

    /**
     * 还原windowmanager变量
     */
    public void reductionVariableOfWindowManager() {
        // Undoes what the init step did: it unregisters the proximity listener, turns off the
        // speakerphone, restores the music and voice-call volumes, removes the overlay, and in the
        // finally block stops the timer and reports the statistics. It is called from each answer,
        // decline and close handler, from the proximity listener and from idle and answered-call
        // transitions, so it can run several times for one call. A repeat removeView throws and is
        // caught, and the start_date check keeps the report to one per overlay.
        if (sensorManager != null && proximityListener != null) {
            sensorManager.unregisterListener(proximityListener);
            // Clearing the field makes later calls skip unregistering.
            proximityListener = null;
        }
        // Null until the first ringing or outgoing call since the service started, in which case
        // there is nothing to undo.
        if (vringConfigration != null) {
            if (vringConfigration.getVringModel() != 0) {
                // Clearing this flag stops the outgoing-call volume fade at its next scheduled
                // run.
                isShowed = false;
                try {
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                    }
                    if (audioManager == null) {
                        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    }
                    // Puts back the music level that was saved before the overlay changed it.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
                    // Writes back the voice-call level only when the outgoing path saved one, then
                    // marks it as consumed.
                    if (systemVolume >= 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, systemVolume, 0);
                        systemVolume = -1;
                    }
                    // Removing a view that is no longer attached throws, and the catch below
                    // swallows it, so repeated calls are harmless here.
                    windowManager.removeView(currentView);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // The finally block runs even when removing the view failed. start_date and
                    // timeTimer are set together in the init step, so the timer is present
                    // whenever this branch runs. The report receives the video id, start time,
                    // counted seconds, mute flag and call type.
                    if (start_date != null) {
                        timeTimer.cancel();
                        BehaviorStatisticsUtils.BehaviorCallOrRingConnected(getApplication(),
                                vId, start_date, timeCount, isNoVol, type);
                    }
                    // Clearing start_date means a second restore for the same call sends no second
                    // report.
                    start_date = null;
                    isNoVol = 0;
                }
            }
        }
    }

    /**
     * 初始化windowmanager的显示view
     */
    public void initViewOfWindowManager(int state, String phonenum) {
        // Chooses the overlay by the configured ringing view tag 0 to 5 when the phone is ringing,
        // and uses the outgoing-call view for every other state. An unknown tag leaves currentView
        // null.
        currentView = null;
        // 根据电话状态判断显示哪种View
        if (state == TelephonyManager.CALL_STATE_RINGING) {
            switch (vringConfigration.getRingingViewTag()) {
                case 0:// 默认来电
                    currentView = initRingingPhoneView(phonenum);
                    break;
                case 1:// 来电样式1（滑动接听）
                    currentView = initRingingPhoneView1(phonenum);
                    break;
                case 2:// 来电样式2（拖动图标接听或拒接）
                    currentView = initRingingPhoneView2(phonenum);
                    break;
                case 3:// 来电样式3（点击接听或挂断）
                    currentView = initRingingPhoneView3(phonenum);
                    break;
                case 4:// 来电样式4（图标接听）
                    currentView = initRingingPhoneView4(phonenum);
                    break;
                case 5:// 样式（左右滑动接听或拒接）
                    currentView = initRingingPhoneView5(phonenum);
                    break;
            }
        } else {
            currentView = initCallingPhoneView(phonenum);
        }
    }

    /**
     * 默认来电显示
     */
    public View initRingingPhoneView(String phonenum) {
        // Default incoming style, also followed in outline by the other builders. It inflates the
        // layout, binds the shared widget fields, shows the name or number, starts the location
        // lookup, loops the configured video, and wires a horizontal swipe to answer or decline
        // along with the mute button.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone, null);
        img_instrctionsAnim = (ImageView) ringingView.findViewById(R.id.instrctions_anim);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        rl_touchDiv = (RelativeLayout) ringingView.findViewById(R.id.touchDiv);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phonenum);
        // When a contact name is found, the number row shows the number and the contact row shows
        // the name. Otherwise the number row is empty and the contact row shows the raw number.
        // GetPhoneIncoming relies on this layout to find the number.
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phonenum : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phonenum);
        // Started only after both text rows are filled, because the lookup thread reads its number
        // from them.
        new GetPhoneIncoming().start();
        // The instruction hint is a frame animation set as the background and started straight
        // away.
        img_instrctionsAnim.setBackgroundResource(R.drawable.phone_instructions);
        AnimationDrawable animationDrawable = (AnimationDrawable) img_instrctionsAnim
                .getBackground();
        animationDrawable.start();
        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));

        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));

        videoView.start();
        // Restarting the video when it finishes makes it loop for as long as the overlay is up.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

        // Only the horizontal distance from the finger-down point counts. More than 200 px to the
        // right answers and more than 200 px to the left ends the call. Example: down at x=100 and
        // a move to x=320 gives 220, so the call is answered. Returning true keeps the move events
        // coming to this view.
        rl_touchDiv.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xSpan = (int) event.getX();
                        ySpan = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int tmpX = (int) event.getX();
                        int tmpY = (int) event.getY();
                        if ((tmpX - xSpan) > 200) {
                            PhoneUtils.answerRingingCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        } else if ((tmpX - xSpan) < -200) {
                            PhoneUtils.endCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        }
                        break;
                }
                return true;
            }
        });
        // The tag is first used as "start muted"; after the branch below it means "sound is on,
        // next tap mutes" when true and "muted, next tap restores" when false. Example: isMute 1
        // gives tag true, the stream is set to 0 and the tag becomes false.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        // Each tap flips the stream between 0 and currentVolume, swaps the icon and inverts the
        // tag; muting also sets the statistics flag.
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    // Restores currentVolume, which may already have been lowered by the
                    // outgoing-call fade, rather than the level configured at the start.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * 来电4，按图标进行操作
     */
    public View initRingingPhoneView4(String phonenum) {
        // Incoming style 4: the layout has separate answer and hang-up icons that act on a single
        // tap; the video, text rows and mute button work as in the default style.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone2, null);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        ImageView rightImg = (ImageView) ringingView.findViewById(R.id.iv_ring_guaduan);
        ImageView leftImg = (ImageView) ringingView.findViewById(R.id.iv_ring_jieting);
        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phonenum);
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phonenum : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phonenum);
        new GetPhoneIncoming().start();

        // Tapping this icon ends the call and then tears down the overlay and restores the audio.
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.endCall(PhoneService.this);
                reductionVariableOfWindowManager();
            }
        });
        // Tapping this icon answers the ringing call before the same teardown.
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.answerRingingCall(PhoneService.this);
                reductionVariableOfWindowManager();
            }
        });
        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

        // Same mute-tag protocol as the default style: the tag is true while sound is on and the
        // next tap mutes.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * Drag threshold for style 1, set to one third of the screen width each time that style is
     * built. Example: 1080 px wide gives 360 px. Both icon listeners read it.
     */
    int slideDistance;

    /**
     * 来电样式1（滑动接听
     */
    public View initRingingPhoneView1(String phoneNumber) {
        // Incoming style 1: the hang-up icon can only be dragged left and the answer icon only
        // right, and passing slideDistance triggers the action.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone3, null);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        ImageView rightImg = (ImageView) ringingView.findViewById(R.id.iv_ring_guaduan);
        ImageView leftImg = (ImageView) ringingView.findViewById(R.id.iv_ring_jieting);
        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phoneNumber);
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phoneNumber : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phoneNumber);
        new GetPhoneIncoming().start();

        // Video setup is the same as in the other styles: the configured URL, an enter animation,
        // and a restart on completion.
        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });

        //思路：按图片的显示像素和图片按下时的x轴像素差
        //滑动超过屏幕宽度的1/3即执行接听或挂断
        int w = CommonFunctions.getScreenHeightOrWidth("w", this);  //当前屏幕的宽度
        // Integer division drops the remainder, so a width of 1000 px gives 333.
        slideDistance = w / 3;
        //原坐标为左边滑动
        rightImg.setOnTouchListener(new OnTouchListener() {
            // Each listener keeps its own starting icon position and the finger's offset inside
            // the icon between events.
            int[] location = new int[2];
            private int orx;
            private int ory;
            private int rx, ry;

            private float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_DOWN records the icon's window position and the finger's x offset
                    // inside it. With no break, the same event then runs the ACTION_MOVE logic.
                    case MotionEvent.ACTION_DOWN:
                        v.getLocationInWindow(location);
                        orx = location[0];
                        ory = location[1];
                        x = event.getX();
                    case MotionEvent.ACTION_MOVE:
                        // Raw screen x minus the in-icon offset gives where the icon's left edge
                        // would sit under the finger. Only leftward positions are accepted.
                        // Example: orx 700 and slideDistance 360: rx 340 or less ends the call,
                        // while rx 500 just moves the icon to 500.
                        rx = (int) (event.getRawX() - x);
                        if (rx <= orx) {    //只能向左滑动，过滤掉图片向右滑动
                            if (Math.abs(rx - orx) >= slideDistance) {
                                PhoneUtils.endCall(PhoneService.this);
                                reductionVariableOfWindowManager();
                            } else {
                                // layout() moves the icon directly without changing its layout
                                // params, so the next layout pass or ACTION_UP puts it back.
                                v.layout(rx, ory, rx + v.getWidth(), ory + v.getHeight());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releasing before the threshold snaps the icon back to where it was at
                        // finger-down.
                        v.layout(orx, ory, orx + v.getWidth(), ory + v.getHeight());
                        break;
                }
                return true;
            }
        });

        // Mirror of the hang-up icon: only rightward positions count, and reaching slideDistance
        // to the right answers the call.
        leftImg.setOnTouchListener(new OnTouchListener() {
            int[] location = new int[2];
            private int olx;
            private int oly;
            private int lx, ly;

            private float x;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getLocationInWindow(location);
                        olx = location[0];
                        oly = location[1];
                        x = event.getX();
                    case MotionEvent.ACTION_MOVE:
                        // Example: olx 100 and slideDistance 360: lx 460 or more answers the call,
                        // while lx 300 moves the icon to 300.
                        lx = (int) (event.getRawX() - x);
                        if (lx >= olx) {    //只能向右滑动，过滤掉图片向左滑动
                            if (Math.abs(lx - olx) >= slideDistance) {
                                PhoneUtils.answerRingingCall(PhoneService.this);
                                reductionVariableOfWindowManager();
                            } else {
                                v.layout(lx, oly, lx + v.getWidth(), oly + v.getHeight());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        v.layout(olx, oly, olx + v.getWidth(), oly + v.getHeight());
                        break;
                }

                return true;
            }
        });

        // Same mute-tag protocol as the other styles.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * 来电样式3（点击接听或挂断）
     */
    public View initRingingPhoneView3(String phoneNumber) {
        // Incoming style 3: a tap on the hang-up icon declines and a tap on the answer icon
        // accepts; the rest matches the other styles.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone4, null);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        ImageView rightImg = (ImageView) ringingView.findViewById(R.id.iv_ring_guaduan);
        ImageView leftImg = (ImageView) ringingView.findViewById(R.id.iv_ring_jieting);
        String phoneName;
        // 显示联系人
        phoneName = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phoneNumber);
        tv_phoneNumber.setText(phoneName != null && !phoneName.equals("") ? phoneNumber : "");
        tv_phoneContact.setText(phoneName != null && !phoneName.equals("") ? phoneName : phoneNumber);
        new GetPhoneIncoming().start();

        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Declines, then restores the audio and removes the overlay.
        rightImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.endCall(PhoneService.this);
                reductionVariableOfWindowManager();
            }
        });
        // Answers, then restores the audio and removes the overlay.
        leftImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.answerRingingCall(PhoneService.this);
                reductionVariableOfWindowManager();
            }
        });

        // Same mute-tag protocol as the other styles.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * 来电样式5（左右滑动接听或拒接）
     */
    public View initRingingPhoneView5(String phoneNumber) {
        // Incoming style 5 uses its own layout but the same 200 px horizontal swipe on the touch
        // area as the default style, without the instruction animation.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone5, null);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        rl_touchDiv = (RelativeLayout) ringingView.findViewById(R.id.touchDiv);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phoneNumber);
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phoneNumber : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phoneNumber);
        new GetPhoneIncoming().start();
        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Right by more than 200 px answers and left by more than 200 px ends the call; vertical
        // motion is ignored.
        rl_touchDiv.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xSpan = (int) event.getX();
                        ySpan = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int tmpX = (int) event.getX();
                        int tmpY = (int) event.getY();
                        if ((tmpX - xSpan) > 200) {
                            PhoneUtils.answerRingingCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        } else if ((tmpX - xSpan) < -200) {
                            PhoneUtils.endCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        }
                        break;
                }
                return true;
            }
        });
        // Same mute-tag protocol as the other styles.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * 来电样式2 （左右拖动图标接听或拒接）
     */
    public View initRingingPhoneView2(String phonenumber) {
        // Incoming style 2: a single phone icon is dragged horizontally, to the left to decline
        // and to the right to answer. Two looping frame animations show the idle and pressed
        // backgrounds, and only one is visible at a time.
        View ringingView = LayoutInflater.from(this).inflate(R.layout.view_ringingphone6, null);
        videoView = (VideoView) ringingView.findViewById(R.id.videoView);
        img_volume = (ImageView) ringingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) ringingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) ringingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) ringingView.findViewById(R.id.tv_phonecoming);
        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phonenumber);
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phonenumber : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phonenumber);
        new GetPhoneIncoming().start();
        // Declared final so the touch listener below can change its image.
        final ImageView phone = (ImageView) ringingView.findViewById(R.id.iv_phone);
        /**
         * 重点：滑动的功能实现
         */
        ImageView anim_backgroundwei = (ImageView) ringingView.findViewById(R.id.anim_background1);
        ImageView anim_backgroundan = (ImageView) ringingView.findViewById(R.id.anim_background2);
        // setOneShot(false) makes both frame animations loop; both start now and only their
        // visibility is switched later.
        anim_backgroundwei.setBackgroundResource(R.anim.ringingwei3_anim);
        //AnimationDrawable未选中时动画
        final AnimationDrawable anim_wei = (AnimationDrawable) anim_backgroundwei.getBackground();
        anim_wei.setOneShot(false);
        anim_wei.start();
        anim_backgroundan.setBackgroundResource(R.anim.ringingan3_anim);
        //AnimationDrawable选中后动画
        final AnimationDrawable anim_an = (AnimationDrawable) anim_backgroundan.getBackground();
        anim_an.setOneShot(false);
        anim_an.start();
        // The idle animation is shown first; pressing the icon swaps it for the pressed animation.
        anim_backgroundwei.setVisibility(View.VISIBLE);
        anim_backgroundan.setVisibility(View.GONE);
        //当前屏幕的宽度
        final int width = CommonFunctions.getScreenHeightOrWidth("w", this);

        // 给ImageView设置事件监听
        OnTouchListener movingEventListener = new OnTouchListener() {
            // Raw x of the previous event; dx is measured from it, so the icon follows the finger
            // in steps rather than from a fixed origin.
            int lastX;  //上一次触摸点的原始X坐标
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Pressing swaps the icon image and the background animation to the
                        // pressed versions.
                        phone.setImageResource(R.drawable.anxia1_03);
                        lastX = (int) event.getRawX();    // 获取触摸事件触摸位置的原始X坐标
                        anim_backgroundwei.setVisibility(View.GONE);
                        anim_backgroundan.setVisibility(View.VISIBLE);
                        break;
                    // Releasing restores the idle image and animation but leaves the icon wherever
                    // it was dragged.
                    case MotionEvent.ACTION_UP:
                        phone.setImageResource(R.drawable.weijeting1_03);
                        anim_backgroundwei.setVisibility(View.VISIBLE);
                        anim_backgroundan.setVisibility(View.GONE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //width 当前屏幕的宽度，left 图片左边x坐标， right 图片右边x坐标

                        int dx = (int) event.getRawX() - lastX;
                        // The decline edge is at 30% and the answer edge at 70% of the screen
                        // width. Example: width 1080 gives 324 and 756. An icon with left 440
                        // dragged by dx -130 reaches 310, which is below 324, so left is clamped
                        // to 324 and the call is ended.
                        int left = v.getLeft() + dx;
                        int right = v.getRight() + dx;
                        if (left < (width * 3) / 10) {    //滑动拒接
                            left = (width * 3) / 10;
                            PhoneUtils.endCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        }
                        // This check runs independently of the left-edge check, and clamping
                        // changes only the edge that crossed its limit.
                        if (right > (width * 7) / 10) {  //滑动接听
                            right = (width * 7) / 10;
                            PhoneUtils.answerRingingCall(PhoneService.this);
                            reductionVariableOfWindowManager();
                        }
                        v.layout(left, v.getTop(), right, v.getBottom());
                        // Updated after the move so the next dx is measured from this event.
                        lastX = (int) event.getRawX();
                        break;
                }
                return true;
            }
        };
        // 给电话图标设置拖动监听
        phone.setOnTouchListener(movingEventListener);


        // Video setup is the same as in the other incoming styles.
        videoView.setVideoURI(Uri.parse(vringConfigration.getDefaultVringUrl()));
        videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
        videoView.start();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoView.start();
            }
        });
        // Same mute-tag protocol as the other styles.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return ringingView;
    }

    /**
     * 去电显示
     *
     * @param phoneNum
     */
    public View initCallingPhoneView(String phoneNum) {
        // Marks the outgoing overlay as shown, which allows the volume fade, and asks the next
        // idle state to show the ad.
        isShowed = true;
        isCallIDLE = true;
        // Unlike the incoming styles, this overlay only informs and closes; none of its controls
        // answer or end the call.
        View callingView = LayoutInflater.from(this).inflate(R.layout.view_callingphone, null);
        img_jiansAnim = (ImageView) callingView.findViewById(R.id.jian_anim);
        videoView = (VideoView) callingView.findViewById(R.id.videoView);
        rl_touchDiv = (RelativeLayout) callingView.findViewById(R.id.touchDiv);
        img_volume = (ImageView) callingView.findViewById(R.id.vol);
        tv_phoneContact = (TextView) callingView.findViewById(R.id.tv_phonecontact);
        tv_phoneNumber = (TextView) callingView.findViewById(R.id.tv_phonenumber);
        tv_phoneComing = (TextView) callingView.findViewById(R.id.tv_phonecoming);
        tv_callingAlertText = (TextView) callingView.findViewById(R.id.tv_callingAlertText);

        /*
         * 关于手机与屏幕接触则 退出提醒
         */
        if (vringConfigration.getIsProximity() == 1) {//启动靠近耳边退出模式
            // The proximity sensor is used only when the configuration asks for it. A reading of 3
            // or less closes the overlay. The listener is stored in proximityListener so the
            // restore step can unregister it.
            sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
            distanceSensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

            sensorManager.registerListener(proximityListener = new SensorEventListener() {
                // 传感器监听
                @Override
                public void onSensorChanged(SensorEvent event) {
                    if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                        float range = event.values[0];
                        if (range <= 3) {
                            // The listener unregisters itself before the restore step, and the
                            // restore step then unregisters it again through the field.
                            sensorManager.unregisterListener(this, distanceSensor);
                            reductionVariableOfWindowManager();
                        }
                    }
                }

                @Override
                public void onAccuracyChanged(Sensor sensor, int accuracy) {

                }

            }, distanceSensor, 3);
            // The hint text differs between proximity mode and swipe mode.
            tv_callingAlertText.setText("放到耳边自动关闭");
        } else {
            tv_callingAlertText.setText("滑动任意方向即可关闭");
        }

        String phonename;
        // 显示联系人
        phonename = CommonFunctions.getContactNameFromPhoneNum(this.getApplication(), phoneNum);
        tv_phoneNumber.setText(phonename != null && !phonename.equals("") ? phoneNum : "");
        tv_phoneContact.setText(phonename != null && !phonename.equals("") ? phonename : phoneNum);
        // 新开线程，用于后台获取去电的地址信息
        new GetPhoneIncoming().start();
        // 给小剑显示动画
        img_jiansAnim.setBackgroundResource(R.drawable.phone_jians);
        // The frame animation starts as soon as its background is set.
        AnimationDrawable animationDrawable = (AnimationDrawable) img_jiansAnim.getBackground();
        animationDrawable.start();
        // 播放视频
        try {
            // The video path comes from the calling record loaded in the init step. Failures here
            // are printed and logged, and the rest of the view is still set up.
            videoView.setVideoURI(Uri.parse(callingVring.getCallingVring_savePath()));
            videoView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.showview_enter));
            videoView.start();
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("myc", "————————去电视频播放错误");
        }

        // 滑动关闭
        rl_touchDiv.setOnTouchListener(new OnTouchListener() {

            // Moving more than 200 px in any direction closes the overlay without ending the call.
            // Example: down at (50, 400) and a move to (60, 650) gives a vertical distance of 250,
            // so it closes.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        xSpan = (int) event.getX();
                        ySpan = (int) event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        int tmpX = (int) event.getX();
                        int tmpY = (int) event.getY();
                        if ((Math.abs(tmpY - ySpan) > 200)
                                || (Math.abs(tmpX - xSpan) > 200)) {
                            reductionVariableOfWindowManager();
                        }
                        break;
                }

                return true;
            }
        });

        // Same mute-tag protocol as the incoming styles.
        img_volume.setTag(vringConfigration.getIsMute() == 1);
        if (((Boolean) img_volume.getTag()) == true) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
            img_volume.setImageResource(R.drawable.guan);
            img_volume.setTag(false);
            isNoVol = 1;//启动了静音
        } else {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
            img_volume.setImageResource(R.drawable.kai);
            img_volume.setTag(true);
        }
        img_volume.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (((Boolean) v.getTag()) == true) {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                    ((ImageView) v).setImageResource(R.drawable.guan);
                    v.setTag(false);
                    isNoVol = 1;//启动了静音
                } else {
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
                    ((ImageView) v).setImageResource(R.drawable.kai);
                    v.setTag(true);
                }
            }
        });
        return callingView;
    }

    /**
     * The sensor manager, proximity sensor and listener are stored only when proximity mode is on;
     * the listener stays set until the restore step clears it.
     */
    SensorManager sensorManager;
    Sensor distanceSensor;
    SensorEventListener proximityListener;

    /**
     * Runs at the first idle state after an outgoing overlay. It reloads the configuration without
     * a contact name, and if the model is on and the calling record has an ad, adds a top
     * half-screen window showing the ad picture. Tapping it opens the ad URL and removes the
     * window; otherwise a per-second countdown removes it when the count runs out. Exceptions are
     * printed and swallowed.
     */
    public void initAndShowAdView() {
        try {
            vringConfigration = CommonFunctions.accessRelevantVring(this, null);
            if (vringConfigration.getVringModel() != 0) {
                // callingVring is the record loaded when the outgoing overlay was set up; it is
                // only loaded on the outgoing path.
                if (callingVring.getIsAd() != 0) {
                    windowManager = (WindowManager) getApplicationContext().getSystemService(
                            Context.WINDOW_SERVICE);
                    layoutParams = new LayoutParams();
                    layoutParams.windowAnimations = R.style.ShowView;
                    layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
                    layoutParams.format = PixelFormat.RGBA_8888;
                    layoutParams.flags = LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_NOT_FOCUSABLE;
                    // Full screen width, half screen height, pinned to the top, with the same
                    // non-focusable system-alert settings as the call overlay.
                    layoutParams.width = CommonFunctions.getScreenHeightOrWidth("w", getApplication());
                    layoutParams.height =
                            CommonFunctions.getScreenHeightOrWidth("h", getApplication()) / 2;
                    layoutParams.gravity = Gravity.TOP;

                    final View AdView =
                            LayoutInflater.from(getApplicationContext()).inflate(R.layout.ad, null);
                    // The background bitmap is decoded from the ad picture's saved file path.
                    AdView.setBackground(new BitmapDrawable(BitmapFactory.decodeFile(
                            callingVring.getAdPic_savePath(), null)));
                    adTextView = (TextView) AdView.findViewById(R.id.tv_adtime);
                    // A tap opens the ad URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK is required
                    // because the activity is started from the application context rather than an
                    // activity.
                    AdView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(callingVring.getAd_url());
                            intent.setData(content_url);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplication().startActivity(intent);
                            // The countdown may already have removed the window, so a failed
                            // removal is ignored.
                            try {
                                windowManager.removeView(AdView);
                            } catch (Exception e) {

                            }
                        }
                    });

                    windowManager.addView(AdView, layoutParams);
                    // The timer is local, so only the task below can cancel it.
                    Timer timer = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        // The message carries the value before it is decremented. Example: an ad
                        // time of 5 sends 5, 4, 3, 2, 1 at 0 to 4 seconds, and at 5 seconds the
                        // count is 0, so the timer is cancelled and the window is removed.
                        int remaining = callingVring.getAd_timelong();

                        @Override
                        public void run() {
                            if (remaining > 0) {
                                Message msg = new Message();
                                msg.what = remaining--;
                                handler.sendMessage(msg);
                            } else if (remaining <= 0) {
                                try {
                                    // Cancelled first, so no further tick runs; the removal may
                                    // fail if a tap already removed the window, and that failure
                                    // is ignored.
                                    timer.cancel();
                                    windowManager.removeView(AdView);
                                } catch (Exception e) {

                                }
                            }
                        }
                    };
                    // A delay of 0 shows the first countdown value right away, then once a second.
                    timer.schedule(timerTask,0,1000);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows each countdown value on the main thread; the ad timer is the only sender, and it sends
     * only after adTextView has been bound.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            adTextView.setText(String.valueOf(msg.what));
        }
    };

    /**
     * The service's own sensor callbacks do nothing; proximity handling lives in the listener
     * registered by the outgoing-call builder.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * 获取号码归属地的线程
     */
    class GetPhoneIncoming extends Thread {
        /**
         * Looks up location details for the displayed number on a worker thread. The number is
         * read from the number row, or from the contact row when the number row is empty because
         * no contact name was found. The result is split on spaces and used only when there are
         * exactly three parts. The text after the first full-width colon in part one is joined
         * with part two by a space, and the main thread is asked to show it. Any exception,
         * including a null result, is printed and ignored.
         */
        @Override
        public void run() {
            super.run();
            try {
                String phoneAdressAndOwnerShip;
                if (tv_phoneNumber.getText().toString().equals("")) {
                    phoneAdressAndOwnerShip = MobileInfoService.getMobileAddress(
                            tv_phoneContact.getText().toString(), getApplication());
                } else {
                    phoneAdressAndOwnerShip = MobileInfoService.getMobileAddress(tv_phoneNumber
                            .getText().toString(), getApplication());
                }
                String[] phoneStrings = phoneAdressAndOwnerShip.split(" ");
                // When the colon is missing, indexOf gives -1, so substring(0) keeps the whole
                // first part.
                if (phoneStrings.length == 3) {
                    phoneComming =
                            phoneStrings[0].substring(phoneStrings[0].indexOf("：") + 1) + " "
                                    + phoneStrings[1];
                    ownershipHandler.sendEmptyMessage(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 电话监听
    class TelephoneListener extends PhoneStateListener {
        /**
         * Drives the service from call-state changes, using lastPhoneState to tell an incoming
         * call, an outgoing call and an answered incoming call apart.
         */
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // Any return to idle from another state first asks CallingVringManager to check
                // for a calling-video update.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (lastPhoneState != TelephonyManager.CALL_STATE_IDLE) {
                        CallingVringManager callingVringManager =
                                new CallingVringManager(getApplication());
                        callingVringManager.checkCallingVringUpdate();
                    }
                    // The ad is shown only after an outgoing overlay, and the flag is cleared so
                    // it appears once.
                    if (isCallIDLE == true) {
                        initAndShowAdView();
                        isCallIDLE = false;
                    }
                    // The restore runs on each idle callback; when no overlay was set up, its null
                    // checks and caught exceptions make it do nothing visible.
                    reductionVariableOfWindowManager();
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    // 来电
                    if (lastPhoneState != TelephonyManager.CALL_STATE_OFFHOOK) {
                        // A ring that arrives while already off-hook, as with a waiting call, gets
                        // no overlay.
                        initVariableOfWindowManager(state, incomingNumber);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // 去电
                    if (lastPhoneState == TelephonyManager.CALL_STATE_IDLE) {
                        // A move from idle to off-hook is treated as an outgoing call. The dialed
                        // number is read from the shared preferences file "phoneNumber" under the
                        // key "number", and is empty when nothing is stored there.
                        incomingNumber =
                                getApplicationContext().getSharedPreferences("phoneNumber", Context.MODE_MULTI_PROCESS)
                                        .getString("number", "");
                        initVariableOfWindowManager(state, incomingNumber);
                        // After 6 s, while the outgoing overlay is shown and the music volume is
                        // above 2, lowers it by 1 each second and saves the new level in
                        // currentVolume. Example: starting at 8, it reaches 2 at 11 s and stops
                        // rescheduling at 12 s.
                        callingHandler.postDelayed(volRunnable = new Runnable() {
                            @Override
                            public void run() {
                                if (audioManager != null
                                        && audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) > 2
                                        && isShowed == true) {
                                    currentVolume =
                                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1;
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                                            currentVolume, 0);
                                    callingHandler.postDelayed(this, 1000);
                                }
                            }
                        }, 6000);
                    } else if (lastPhoneState == TelephonyManager.CALL_STATE_RINGING) {
                        // Off-hook right after ringing means the incoming call was answered, so
                        // the overlay is taken down.
                        reductionVariableOfWindowManager();
                    }
                    break;
            }
            // Recorded after the switch so the next callback compares against this state.
            lastPhoneState = state;
        }
    }
}
