package com.pelvavio.vring.base.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the current screens. Request callbacks post their view updates through handler, which
 * runs them on the main thread.
 */
public class BaseActivity extends AppCompatActivity {

    protected Handler handler = new Handler(Looper.getMainLooper());
}
