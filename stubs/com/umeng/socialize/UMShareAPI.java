// Stand-in for Umeng share (com.umeng.socialize, umeng_social_sdk): not served on Maven Central, and it hands content
// to the WeChat/QQ/Weibo apps through their SDKs, which are not here either. The real one collects the platform apps' answers from
// onActivityResult; no platform SDK answers here (ShareAction reports its outcome itself), so there is nothing
// to collect or release.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
