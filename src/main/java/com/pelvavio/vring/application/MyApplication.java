package com.pelvavio.vring.application;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.FunctionUtil;
import com.pelvavio.vring.common.utils.LogUtils;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.io.File;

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
        // The number-area database that FunctionUtil.getPhoneArea reads is shipped as an asset.
        File area = new File(Constants.RING_MEDIA_FILE_PATH, "Dm_Mobile.sqlite");
        if (!area.isFile()) {
            area.getParentFile().mkdirs();
            FunctionUtil.copyFileFromAssets(this, "Dm_Mobile.sqlite", area.getPath());
        }
    }
}
