/*
 * Splash screen built on the in-app message splash activity: before the parent's own pretreatment
 * it puts the in-app message manager into debug mode, gives it the main activity's class path and
 * starts SystemNotificationService, and on closing it plays a slide-from-right transition.
 */
package com.pelvavio.vring.activity.main;

import android.content.Intent;

import com.pelvavio.vring.R;
import com.pelvavio.vring.service.notification.SystemNotificationService;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

/**
 * 闪屏页。
 */
public class WelcomeActivity extends UmengSplashMessageActivity {

    //自定义功能
    @Override
    public boolean onCustomPretreatment() {

        //获取应用内消息管理实例
        InAppMessageManager inAppMsgManager = InAppMessageManager.getInstance(this);

        //设置应用内消息为测试模式
        inAppMsgManager.setInAppMsgDebugMode(true);
        //设置应用启动后主Activity, 用于插屏消息跳转
        inAppMsgManager.setMainActivityPath("com.pelvavio.vring.activity.main.MainActivity");

        Intent intent = new Intent(Intent.ACTION_RUN);
        // Explicit intent via setClass, so the service is chosen by class rather than by the
        // ACTION_RUN action.
        intent.setClass(getApplicationContext(), SystemNotificationService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startService(intent);
        // Returns the parent's result, so the splash then behaves however the base class decides.
        return super.onCustomPretreatment();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so these animations replace the default transition for this
        // close.
        overridePendingTransition(R.anim.slide_in_form_right, R.anim.slide_out_to_left);
    }
}
