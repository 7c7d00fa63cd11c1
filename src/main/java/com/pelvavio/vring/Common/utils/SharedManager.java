/*
 * Stores this app's settings in one private SharedPreferences file named by TABLE_NAME, reached
 * through a lazily created singleton. Each value has a save method that writes with apply() and a
 * get method that supplies a default when the key was never written: an empty string for the UUID
 * and token, -1 for multimedia ids, and a fixed boolean per flag. Some accessors go through the
 * cached mContext and others call MyApplication.getAppContext() on each use, but both open the
 * same file. saveRingMultimediaId also hands the path to FunctionUtil.setRingTone after storing
 * the id. The DIY list is kept as a single JSON string through Gson.
 */
package com.pelvavio.vring.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SharedManager {
    /**
     * File name shared by every key below; renaming it leaves previously saved values behind in
     * the old file.
     */
    private static final String TABLE_NAME = "Tixing";
    /**
     * UUID
     */
    private static final String UUID = "uuid";

    private  static final String DEVICE_TOKEN = "device_token";

    /**
     * 铃声
     */
    private static final String RING_STATE = "ring_state";

    private static final String RING_ID = "ring_id";

    public static final String LOCK_SCREEN_ID = "lock_screen_id";

    public static final String WALLPAPER_ID = "wallpaper_id";

    /**
     * 电话来电提醒
     */
    private static final String CALL_STATE = "call_state";

    public static final String STARTAPPSTATE = "start_app_state";

    public static final String FIRSTAPP = "first_app";

    public static final String DIYLIST = "diy_list";

    /**
     * Application context captured once in the constructor; it must already be available from
     * MyApplication when getInstance is first called.
     */
    private Context mContext;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile SharedManager mInstance = null;

    private SharedManager() {
        mContext = MyApplication.getAppContext();
    }

    /**
     * The unlocked first check avoids synchronizing after creation; the second check inside the
     * lock stops two threads that both saw null from each creating an instance.
     */
    public static SharedManager getInstance() {
        if (mInstance == null) {
            synchronized (SharedManager.class) {
                if (mInstance == null) {
                    mInstance = new SharedManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * apply() updates the in-memory copy at once and writes to disk in the background, so a
     * following get sees the new value even before the write finishes.
     */
    public void saveUUID(String uuid) {
        mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().putString(UUID, uuid).apply();
    }

    public String getUUID() {
        // Returns "" rather than null when no UUID has been saved.
        return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(UUID, "");
    }

    public void saveDeviceToken(String deviceToken) {
        mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().putString(DEVICE_TOKEN, deviceToken).apply();
    }

    public String getDeviceToken() {
        return mContext.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).getString(DEVICE_TOKEN, "");
    }

    public void saveRingState(boolean ringState) {
        // MODE_MULTI_PROCESS makes getSharedPreferences recheck the file for changes made by
        // another process; the ring, call and later entries are opened this way.
        mContext.getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit().putBoolean(RING_STATE, ringState).apply();
    }

    public boolean getRingState() {
        // Defaults to true, so ringing reads as enabled until false is explicitly saved.
        return mContext.getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getBoolean(RING_STATE, true);
    }

    /**
     * Stores the id first, then passes path to FunctionUtil.setRingTone; the id stays saved even
     * if that call throws.
     */
    public void saveRingMultimediaId(int ringId,String path) {
        MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit()
                .putInt(RING_ID, ringId).apply();
        FunctionUtil.setRingTone(mContext,path);
    }

    public int getRingMultimediaId() {

        // -1 means no ring id has been saved; the lock screen and wallpaper getters use the same
        // sentinel.
        return MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getInt(RING_ID, -1);
    }

    public void saveCallState(boolean callState) {
        mContext.getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit().putBoolean(CALL_STATE, callState).apply();
    }

    public boolean getCallState() {
        return mContext.getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getBoolean(CALL_STATE, true);
    }


    public void saveLockScreenMultimediaId(int lockScreenId) {
        MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit()
                .putInt(LOCK_SCREEN_ID, lockScreenId).apply();
    }

    public int getLockScreenMultimediaId() {

        return MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getInt(LOCK_SCREEN_ID, -1);
    }

    public void saveWallpaperMultimediaId(int wallpaperId) {
        MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit()
                .putInt(WALLPAPER_ID, wallpaperId).apply();
    }

    public int getWallpaperMultimediaId() {

        return MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getInt(WALLPAPER_ID, -1);
    }

    public void saveStartApp(boolean callState) {
        MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit()
                .putBoolean(STARTAPPSTATE, callState).apply();
    }

    /**
     * Defaults to false while getFirstApp defaults to true, so with nothing saved getFirstApp
     * reads true and getStartApp reads false.
     */
    public boolean getStartApp() {
        return MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getBoolean(STARTAPPSTATE, false);
    }

    public void saveFirstApp(boolean callState) {
        MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).edit()
                .putBoolean(FIRSTAPP, callState).apply();
    }

    public boolean getFirstApp() {
        return MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE)).getBoolean(FIRSTAPP, true);
    }

    public void saveDIYList(List list){
        SharedPreferences mySharedPreference = MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE));
        Gson gson = new Gson();
        // The whole list is stored as one JSON string under DIYLIST, replacing any earlier list; a
        // null list is written as the text "null".
        String json = gson.toJson(list);
        mySharedPreference.edit().putString(DIYLIST,json).apply();

    }

    public List getDIYList(){
       SharedPreferences mySharedPreference = MyApplication.getAppContext()
                .getSharedPreferences(TABLE_NAME, (Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE));
        Gson gson = new Gson();
        List list = new ArrayList();
        String json  = mySharedPreference.getString(DIYLIST,null);
        // When nothing has been saved, returns a new empty list instead of null.
        if(json==null){return list;}
        // Elements are parsed back as strings, so the list given to saveDIYList is expected to
        // hold strings; a stored "null" parses to a null result.
        java.lang.reflect.Type type = new TypeToken<List<String>>(){}.getType();
        return  gson.fromJson(json,type);
    }
}
