package com.pelvavio.vring.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvavio.vring.application.MyApplication;

/**
 * Network check through the application context.
 */
public class NetUtil {

    /**
     * TYPE_NONE when no connection is up, else WIFI or MOBILE (any other connected kind counts as
     * MOBILE).
     */
    public static NetState checkNet() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetState.TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.TYPE_WIFI : NetState.TYPE_MOBILE;
    }
}
