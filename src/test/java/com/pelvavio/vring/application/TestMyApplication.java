package com.pelvavio.vring.application;

import com.facebook.soloader.SoLoader;
import com.pelvavio.vring.common.utils.SharedManager;

import java.lang.reflect.Field;

import vringserver.StubServer;

/**
 * Robolectric uses this in place of MyApplication (its "Test" prefix rule). This host has no native
 * libraries, so Fresco's SoLoader is put in test mode, and the app is pointed at the stand-in server
 * (one per JVM, started before the app's classes read their settings). Robolectric keeps static
 * state between tests, where a device would start a new process: what the app keeps there is reset.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        if (System.getProperty("vring.server") == null) {
            StubServer.start(0).pointAppHere();
        }
        SoLoader.setInTestMode();
        isPopupRemind = false;
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // SharedManager keeps the context of the application it was first asked in.
            Field shared = SharedManager.class.getDeclaredField("mInstance");
            shared.setAccessible(true);
            shared.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
