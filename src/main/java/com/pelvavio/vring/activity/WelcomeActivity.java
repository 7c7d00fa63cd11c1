/*
 * Splash screen that, before the Umeng splash message flow continues, picks which activity opens
 * next. The first launch goes to onboarding and marks the app as started, and later launches go to
 * the main activity.
 */
package com.pelvavio.vring.activity;

import android.content.Intent;

import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.service.notification.SystemNotificationService;
import com.pelvavio.vring.service.ScreenLockService;
import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

/**
 * 欢迎界面，继承UmengSplashMessageActivity
 */
public class WelcomeActivity extends UmengSplashMessageActivity {
    //用于判断通知监听权限是否开启的设置项
    private static final String ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";

    @Override
    public boolean onCustomPretreatment() {
        // In-app message debug mode is turned on each time this runs.
        final InAppMessageManager manager = InAppMessageManager.getInstance(this);
        // if you want to debug in-app message, turn it on
        manager.setInAppMsgDebugMode(true);

        // 首次启动进入引导页，之后进入主界面
        if (SharedManager.getInstance().getStartApp()) {
            // The start flag is already set, so this is not the first launch and the main screen
            // opens next.
            manager.setMainActivityPath("com.pelvavio.vring.activity.ActivityWithBadge");//设置启动后进入的主Activity
        } else {
            manager.setMainActivityPath("com.pelvavio.vring.activity.OnboardingActivity");//设置启动后进入的引导页
            // The flag is saved at once, so the next launch goes to the main activity even if
            // onboarding is never finished.
            SharedManager.getInstance().saveStartApp(true);
        }
        // The base class continues its splash handling once the target activity path is set.
        return super.onCustomPretreatment();
    }

    /**
     * 开启服务
     */
    private void initService() {
        boolean isOpen = FunctionUtil.checkNotificationEnabled(this, ENABLED_NOTIFICATION_LISTENERS);
        if (isOpen) {
            startService(new Intent(this, ScreenLockService.class));
            Intent intent = new Intent(Intent.ACTION_RUN);
            intent.setClass(this.getApplicationContext(), SystemNotificationService.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startService(intent);
        }
    }

}
