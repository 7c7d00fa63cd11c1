/*
 * Declares an activity that adds nothing to BaseActivity.
 */
package com.pelvavio.vring.activity;

import com.pelvavio.vring.base.BaseActivity;

public class PlayVideoActivity extends BaseActivity {
}
