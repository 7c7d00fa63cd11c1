// Stand-in for Umeng push's splash screen (see com.umeng.message.PushAgent): there is no splash
// message to show here, so after a short plain splash it opens the main activity that
// InAppMessageManager names, unless the subclass's onCustomPretreatment() took over.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengSplashMessageActivity extends Activity {

    private static final long SPLASH_MILLIS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    openMainActivity();
                }
            }, SPLASH_MILLIS);
        }
    }

    public boolean onCustomPretreatment() {
        return false;
    }

    private void openMainActivity() {
        String path = InAppMessageManager.getInstance(this).getMainActivityPath();
        if (path != null && !isFinishing()) {
            startActivity(new Intent().setClassName(this, path));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
