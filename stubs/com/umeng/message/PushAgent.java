// Stand-in for Umeng push (com.umeng.sdk:push): its channel is a cloud server that can't be had here,
// and the served 4.2.0 build neither verifies on this JVM nor keeps off fixed outside addresses.
// Registration, switches and aliases are kept on the device; a message reaches the app when
// something hands it to the registered handler, as the push service would.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final SharedPreferences prefs;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private int notificationPlaySound;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("umeng_push_standin", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * In this stub the device token is a random id made once on the device and kept in
     * preferences, and onSuccess runs at once on the caller's thread, with onFailure never called;
     * the Umeng SDK gets the token from its server and answers later.
     */
    public void register(IUmengRegisterCallback callback) {
        String token = prefs.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("device_token", token).apply();
        }
        if (callback != null) {
            callback.onSuccess(token);
        }
    }

    public String getRegistrationId() {
        return prefs.getString("device_token", "");
    }

    public void enable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", true).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void disable(IUmengCallback callback) {
        prefs.edit().putBoolean("enabled", false).apply();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public boolean isPushEnabled() {
        return prefs.getBoolean("enabled", true);
    }

    /**
     * Here the alias is only written to preferences, and the callback reports success at once; the
     * Umeng SDK binds the alias on its server.
     */
    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        prefs.edit().putString("alias_" + type, alias).apply();
        if (callback != null) {
            callback.onMessage(true, alias);
        }
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        boolean had = alias != null && alias.equals(prefs.getString("alias_" + type, null));
        if (had) {
            prefs.edit().remove("alias_" + type).apply();
        }
        if (callback != null) {
            callback.onMessage(had, alias);
        }
    }

    public String getAlias(String type) {
        return prefs.getString("alias_" + type, null);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setNotificationPlaySound(int mode) {
        this.notificationPlaySound = mode;
    }

    public int getNotificationPlaySound() {
        return notificationPlaySound;
    }
}
