/*
 * Readies a reminder before sending. It reads a Reminder from the intent and lets the user pick a
 * recipient, a send time and an audio track on other screens, whose results come back in
 * onActivityResult. It hands the reminder on to SendReminderActivity only once a phone number and
 * a remind time are set. mReminder is the shared state that every click handler and result branch
 * reads or writes, so what the views show and what is later sent come from the same object. The
 * activity listens on EventBus from onCreate to onDestroy and closes itself when a
 * SendSuccessEvent arrives.
 */
package com.pelvavio.vring.activity.send;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.SelectTimerActivity;
import com.pelvavio.vring.activity.SelectTrackDialog;
import com.pelvavio.vring.activity.contact.ContactActivity;
import com.pelvavio.vring.activity.preview.ReminderPreviewActivity;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.TimeUtil;
import com.pelvavio.vring.common.utils.ToastUtils;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.model.reminder.Reminder;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrepareSendActivity extends AppCompatActivity {

    @BindView(R.id.select_user)
    protected TextView selectUser;
    @BindView(R.id.select_user_image)
    protected SimpleDraweeView selectUserImage;
    @BindView(R.id.send_time)
    protected ImageView send_time;
    @BindView(R.id.all_time)
    protected TextView all_time;
    @BindView(R.id.appbar)
    protected AppBarLayout appBarLayout;
    @BindView(R.id.select_track_img)
    protected ImageView select_track_img;
    @BindView(R.id.select_track_text)
    protected TextView select_track_text;
    /**
     * Send button; onPause, onResume and send() switch its enabled state so that repeat taps are
     * blocked while another screen is in front.
     */
    @BindView(R.id.ll_send)
    protected TextView ll_send;

    /**
     * Reminder being prepared, read from the "reminder" extra in onCreate; every selection writes
     * into it, and it is passed whole to the contact, preview and send screens.
     */
    private Reminder mReminder;

    /**
     * Entry point; onCreate reads the reminder back with getSerializableExtra under the same
     * "reminder" key, so both sides must keep that key.
     */
    public static void startPrepareSendActivity(Context context, Reminder reminder) {
        Intent intent = new Intent(context, PrepareSendActivity.class);
        intent.putExtra("reminder", reminder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_send);
        // Binding must come before any use of the annotated fields below, such as appBarLayout.
        ButterKnife.bind(this);

        int toolbarHeight = getResources().getDimensionPixelOffset(R.dimen.toolbar_height);

        // On Lollipop and later the content is drawn under a transparent status bar, so a padding
        // view takes the status-bar height and the app bar grows by the same amount; a 56 px
        // toolbar with a 24 px status bar gives an 80 px app bar. Older versions keep the plain
        // toolbar height with a solid color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
            View statusBar = findViewById(R.id.status_padding);
            statusBar.getLayoutParams().height = CommonHelper.getInstance().getStatusBarHeight(PrepareSendActivity.this);
            appBarLayout.getLayoutParams().height = toolbarHeight + CommonHelper.getInstance().getStatusBarHeight(PrepareSendActivity.this);
            appBarLayout.setBackgroundResource(R.drawable.bg_action_bar);
        } else {
            appBarLayout.getLayoutParams().height = toolbarHeight;
            appBarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        // Registered so that sendSuccess can close this screen; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);

        // getSerializableExtra returns null when the extra is absent, and the next line would then
        // throw, so callers must start this screen through startPrepareSendActivity.
        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");
        // Every entry starts with audio track "1", whatever the incoming reminder carried.
        mReminder.setAudioTrack("1");
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        calendar = Calendar.getInstance();
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        calendar.add(Calendar.DATE, 2);

        // A recipient is shown as already chosen only when both the face image and the user name
        // are non-empty; otherwise the avatar is hidden and the select_friends prompt is shown.
        if (!TextUtils.isEmpty(mReminder.getUserFaceImage()) && !TextUtils.isEmpty(mReminder.getSelectUserName())) {
            selectUser.setText(mReminder.getSelectUserName());
            ImageLoader.frescoLoadImage(selectUserImage, mReminder.getUserFaceImage());
            selectUserImage.setVisibility(View.VISIBLE);
            findViewById(R.id.select_friends).setVisibility(View.GONE);
        } else {
            selectUserImage.setVisibility(View.GONE);
            findViewById(R.id.select_friends).setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.ll_select_user)
    protected void selectUser() {
        // onActivityResult reads the chosen contact under request code 10087.
        ContactActivity.startContactActivity(PrepareSendActivity.this, mReminder, false);
    }

    @OnClick(R.id.select_time)
    protected void selectTime() {
        // onActivityResult reads the chosen time under request code 4434.
        SelectTimerActivity.startActivity(PrepareSendActivity.this);
    }

    @OnClick(R.id.action_back)
    protected void back() {
        this.finish();
    }

    @OnClick(R.id.pre_fab)
    protected void preVideo() {
        ReminderPreviewActivity.startReminderPreview(PrepareSendActivity.this, mReminder);
    }

    @OnClick(R.id.ll_select_track)
    protected void switchTrack(View view) {
        // onActivityResult reads the chosen track under request code 4454.
        SelectTrackDialog.SelectTrackDialog(PrepareSendActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(ll_send!=null){
            // The 500 ms delay keeps the button inactive for half a second after each return to
            // this screen, so taps in that window are ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ll_send.setEnabled(true);
                }
            }, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(ll_send!=null){
            // Disabled whenever this screen is paused; onResume turns it back on.
            ll_send.setEnabled(false);
        }
    }

    @OnClick(R.id.ll_send)
    protected void send() {

        // The recipient phone number is checked first and then the remind time; the send screen
        // starts only when both are non-empty.
        if (TextUtils.isEmpty(mReminder.getRecipientPhoneNumber())) {
            ToastUtils.showErrorMsg("请选择要发送的联系人");
        } else if (TextUtils.isEmpty(mReminder.getRemindTime())) {
            ToastUtils.showErrorMsg("请选择时间");
        } else {
            // isPre true drops the transition animation, and isWechat false selects the plain send
            // path in SendReminderActivity.
            SendReminderActivity.startSendReminder(PrepareSendActivity.this, mReminder, true, false);
            // Disabled at once so that a second tap before onPause cannot open a second send
            // screen.
            if(ll_send!=null){
                ll_send.setEnabled(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each branch needs RESULT_OK and a non-null intent; a cancelled picker leaves mReminder
        // and the views unchanged.
        if (requestCode == 10087 && resultCode == Activity.RESULT_OK) {

            // 联系人界面数据返回
            if (data != null) {
                // Phone number, nickname and user id are copied into the reminder so that send()
                // validation passes and the recipient travels with it; the face image is only
                // displayed, not stored.
                mReminder.setRecipientPhoneNumber(data.getStringExtra("userPhoneNumber"));
                selectUser.setText(data.getStringExtra("userNickName"));
                mReminder.setSelectUserName(data.getStringExtra("userNickName"));
                mReminder.setRecipientUserId(data.getStringExtra("userId"));
                selectUserImage.setVisibility(View.VISIBLE);
                ImageLoader.frescoLoadImage(selectUserImage, data.getStringExtra("userFaceImage"));
                findViewById(R.id.select_friends).setVisibility(View.GONE);
            }

        } else if (requestCode == 4434 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
               // textTime is only the label shown to the user, while selectTime is stored as the
               // remind time and parsed by TimeUtil.
               String textTime =  data.getStringExtra("textTime");
               String selectTime =  data.getStringExtra("selectTime");
                all_time.setText(textTime);
                mReminder.setRemindTime(selectTime);
                // The day offset from TimeUtil picks the badge: 0 shows the today icon, 1 shows
                // the tomorrow icon, and any other value leaves the previous icon in place.
                int dateDetail = TimeUtil.getDateDetail(selectTime);
                if (dateDetail == 0) {
                    send_time.setImageResource(R.drawable.icon_today);
                } else if (dateDetail == 1) {
                    send_time.setImageResource(R.drawable.icon_tomorrow);
                }
            }
        } else if(requestCode == 4454 && resultCode == Activity.RESULT_OK){
            if (data != null) {
                String track = data.getStringExtra("track");
                mReminder.setAudioTrack(track);
                if (TextUtils.equals(mReminder.getAudioTrack(), "1")) {
                    select_track_text.setText("录音");
                    mReminder.setAudioTrack("2");
                    select_track_img.setImageResource(R.drawable.icon_selected_recording);
                } else {
                    select_track_text.setText("原音");
                    mReminder.setAudioTrack("1");
                    select_track_img.setImageResource(R.drawable.icon_selected_ori_sound);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; SendReminderActivity posts SendSuccessEvent after a successful
     * send, which closes this screen as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendSuccess(SendSuccessEvent event) {
        this.finish();
    }

}
