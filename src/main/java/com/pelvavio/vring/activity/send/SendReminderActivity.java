/*
 * Sends a Reminder through a presenter and reports progress in a modal SweetAlert dialog. onCreate
 * reads the reminder and the isWechat flag, asks the presenter to send, then shows a cancellable
 * progress dialog; the outcome arrives as a SendEvent on the main thread through EventBus. On
 * success in the plain mode the dialog shows a success state and the screen closes after 1.5 s,
 * while in WeChat mode the reminder is shared as a mini-program card built with the returned id.
 * On error the dialog offers a retry that sends the same reminder again. isSuccessSend decides
 * whether close() broadcasts the SendSuccessEvent that PrepareSendActivity finishes on.
 */
package com.pelvavio.vring.activity.send;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.pelvavio.vring.R;
import com.pelvavio.vring.common.utils.ImageLoader;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.contract.send.SendReminderContract;
import com.pelvavio.vring.event.send.SendEvent;
import com.pelvavio.vring.event.send.SendSuccessEvent;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.presenter.send.SendReminderPresenter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendReminderActivity extends Activity implements SendReminderContract.View {

    /**
     * Created lazily by getPresenter, so every retry reuses the same instance.
     */
    private SendReminderContract.Presenter mPresenter;

    @BindView(R.id.send_status)
    protected TextView send_status;

    private Reminder mReminder;
    /**
     * Set true by a successful SendEvent and false by an error; close() reads it to decide whether
     * to post SendSuccessEvent.
     */
    private boolean isSuccessSend = false;
    private SweetAlertDialog pDialog;
    /**
     * Chooses between the WeChat share path and the plain send path, both for the dialog texts and
     * for what happens on success.
     */
    private boolean isWechat = false;

    /**
     * FLAG_ACTIVITY_NEW_TASK allows a non-activity context, but isPre casts the context to
     * Activity to cancel the transition, so isPre may be true only when the caller is an Activity.
     */
    public static void startSendReminder(Context context, Reminder reminder, boolean isPre, boolean isWechat) {

        Intent intent = new Intent(context, SendReminderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("reminder", reminder);
        intent.putExtra("isWechat", isWechat);
        context.startActivity(intent);
        if (isPre) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_reminder);
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.setStatusBarColor(Color.TRANSPARENT);
        }


        // The field's initial false is the default when the extra is absent.
        isWechat = getIntent().getBooleanExtra("isWechat",isWechat);
        // Registration comes before sendReminder, so setStatus is subscribed before any result can
        // be posted.
        EventBus.getDefault().register(this);

        mReminder = (Reminder) getIntent().getSerializableExtra("reminder");
        getPresenter().sendReminder(mReminder);



        pDialog = new SweetAlertDialog(SendReminderActivity.this, 5);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        if(isWechat){
            pDialog.setTitleText("正在处理……");
        }else {
            pDialog.setTitleText("正在发送……");
        }

        // Cancelling the dialog finishes the activity, so the user can leave while the send is
        // still pending.
        pDialog.setCancelable(true);
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                finish();
            }
        });
        pDialog.show();


    }

    /**
     * The presenter is given this activity as its view.
     */
    private SendReminderContract.Presenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SendReminderPresenter(SendReminderActivity.this);
        }
        return mPresenter;
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing is dismissed before the window goes away; otherwise Android
        // reports a leaked window.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes at once and, 200 ms later, posts SendSuccessEvent if isSuccessSend is true at that
     * moment.
     */
    public void close() {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isSuccessSend) {
                    EventBus.getDefault().post(new SendSuccessEvent());
                }
            }
        }, 200);
        this.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setStatus(SendEvent event) {
        // isSendSuccess and isError are tested separately, so an event with both flags set runs
        // both branches.
        if (event.isSendSuccess()) {
            if(isWechat == true){
                isSuccessSend = true;
                // In WeChat mode the dialog stays in its progress state here; the share callbacks
                // dismiss it.
                shareWechat(this, event.getId());
            }else {
                send_status.setText("发送成功");
                isSuccessSend = true;
                pDialog.setTitleText("发送成功!");
                pDialog.changeAlertType(2);
                // The confirm button is hidden in the success state, so the screen leaves through
                // the delayed close() rather than a tap.
                pDialog.findViewById(R.id.confirm_button).setVisibility(View.INVISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        close();
                    }
                }, 1500);
            }

        }
        if (event.isError()) {

            if(isWechat){
                send_status.setText("处理失败,请重试");
                isSuccessSend = false;
                pDialog.setTitleText("处理失败，请重试");
                pDialog.changeAlertType(1);
                pDialog.setConfirmText("重新发送");
                // Retry restores the progress text and sends the same mReminder again; each error
                // sets a new listener, so only the latest one is active.
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        pDialog.setTitleText("正在处理……");
                        pDialog.changeAlertType(5);
                        getPresenter().sendReminder(mReminder);

                    }
                });
            }else {
                send_status.setText("发送失败,请重试");
                isSuccessSend = false;
                pDialog.setTitleText("发送失败，请重试");
                pDialog.changeAlertType(1);
                pDialog.setConfirmText("重新发送");
                // Same retry flow as the WeChat branch, with only the texts differing.
                pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {

                        pDialog.setTitleText("正在发送……");
                        pDialog.changeAlertType(5);
                        getPresenter().sendReminder(mReminder);

                    }
                });
            }


        }
    }

    /**
     * The share starts only once the reminder's picture has loaded as a bitmap, which becomes the
     * card thumbnail; the id goes into the page path, so id 42 gives
     * pages/video/video?remindId=42.
     */
    private void shareWechat(final Context context, final String id) {

        ImageLoader.getImageBitmap(this, mReminder.getPicturePath(), new ImageLoader.GetBitmapCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {

                final UMImage image = new UMImage(context, bitmap);

                UMMin umMin = new UMMin("http://www.reminder-app.example");
                umMin.setThumb(image);
                umMin.setTitle(mReminder.getSubtitles());
                umMin.setDescription("1234");
                umMin.setPath("pages/video/video?remindId="+id);
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");

                // onStart dismisses the dialog and finishes at once; onResult then calls close(),
                // which, because isSuccessSend was set before sharing, posts SendSuccessEvent 200
                // ms later. Error and cancel only dismiss and finish, so PrepareSendActivity stays
                // open.
                new ShareAction(SendReminderActivity.this)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                pDialog.dismiss();
                                SendReminderActivity.this.finish();
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                // The analytics event is recorded only when the share reports a
                                // result.
                                MobclickAgent.onEvent(SendReminderActivity.this, "iq_send_wechat");
                                LogUtils.e("result");
                                SendReminderActivity.this.close();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                pDialog.dismiss();
                                SendReminderActivity.this.finish();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                pDialog.dismiss();
                                SendReminderActivity.this.finish();
                            }
                        })
                        .share();
            }
        });
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /**
     * Overridden so that every exit from this screen, including those from callbacks and the back
     * key, runs without a transition animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

            // Back always dismisses the dialog, finishes and consumes the key, whatever state the
            // send is in.
            if(keyCode == KeyEvent.KEYCODE_BACK){//捕捉返回键
                pDialog.dismiss();
                finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
    }
}
