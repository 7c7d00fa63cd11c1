// Stand-in for Umeng push in-app messages (see com.umeng.message.PushAgent): no message server here,
// so it only keeps which activity the splash screen hands on to.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    private boolean debugMode;
    private String mainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMainActivityPath(String mainActivityPath) {
        this.mainActivityPath = mainActivityPath;
    }

    public String getMainActivityPath() {
        return mainActivityPath;
    }
}
