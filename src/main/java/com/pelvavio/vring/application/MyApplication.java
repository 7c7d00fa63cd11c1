package com.pelvavio.vring.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelvavio.vring.common.utils.LogUtils;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.realm.Realm;

/**
 * The application: holds the app context and sets up Realm, Fresco, push, analytics and logging at start.
 */
public class MyApplication extends Application {

    private static Context appContext;

    /** True while an incoming-call or reminder window is shown. */
    public static boolean isPopupRemind;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Realm.init(this);
        Fresco.initialize(this);
        LogUtils.init();
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        PushAgent.getInstance(this).setNotificationPlaySound(1);
        Bugly.init(this, getPackageName(), false);
    }
}
