package com.pelvavio.vring.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the earlier screens (PermissionActivity, ScreenLockActivity, the DIY and download
 * screens).
 */
public class BaseActivity extends AppCompatActivity {
}
