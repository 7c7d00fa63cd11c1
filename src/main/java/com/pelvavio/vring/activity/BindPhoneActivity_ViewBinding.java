/*
 * Fills BindPhoneActivity's two text fields and its video view from a root view. It attaches
 * debounced click listeners to the exit, get-code and bind views, and each forwards the tapped
 * view to onViewClicked so the activity can switch on its id. unbind reverses all of this and can
 * run only once.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View viewTvOut;

    private View viewIvGetCode;

    private View viewIvBind;

    @UiThread
    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        // Binds against the decor view, so setContentView must come first, as BindPhoneActivity's
        // onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or its view is not of the stated class,
        // so a layout mismatch fails at bind time.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
        target.mVvBindBg = Utils.findRequiredViewAsType(source, R.id.vv_bind_bg, "field 'mVvBindBg'", VideoView.class);
        // Each clickable view is kept in its own field so unbind can detach the listener added
        // here.
        view = Utils.findRequiredView(source, R.id.tv_out, "method 'onViewClicked'");
        viewTvOut = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_get_code, "method 'onViewClicked'");
        viewIvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bind, "method 'onViewClicked'");
        viewIvBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtCode = null;
        target.mVvBindBg = null;

        // Listeners are removed before the view references are dropped; target was cleared first,
        // so a repeated unbind fails fast.
        viewTvOut.setOnClickListener(null);
        viewTvOut = null;
        viewIvGetCode.setOnClickListener(null);
        viewIvGetCode = null;
        viewIvBind.setOnClickListener(null);
        viewIvBind = null;
    }
}
