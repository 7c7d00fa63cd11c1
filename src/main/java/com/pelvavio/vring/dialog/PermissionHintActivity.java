/*
 * Hint screen with two taps. Close just finishes it. The permission button opens
 * PermissionActivity and then finishes, so the hint is not left on the back stack.
 */
package com.pelvavio.vring.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.base.BaseActivity;

public class PermissionHintActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_hint);
        // Binding has to come after setContentView, because the views it looks up are in that
        // layout.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_permission, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_permission:
                Intent intent = new Intent(this, PermissionActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }
}
