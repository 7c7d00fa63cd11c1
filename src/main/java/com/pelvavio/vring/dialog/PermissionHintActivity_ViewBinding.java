/*
 * Links PermissionHintActivity to its layout. It finds the permission and close views by id under
 * the window's decor view and sends their taps to onViewClicked through debouncing listeners. No
 * fields are set on the activity. The two views are kept here only so unbind can remove their
 * listeners.
 */
package com.pelvavio.vring.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class PermissionHintActivity_ViewBinding implements Unbinder {
    private PermissionHintActivity target;

    private View viewIvPermission;
    private View viewIvClose;

    @UiThread
    public PermissionHintActivity_ViewBinding(PermissionHintActivity target) {
        // Searches from the activity window's decor view, so it only works after setContentView
        // has built the content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionHintActivity_ViewBinding(final PermissionHintActivity target, View source) {
        this.target = target;

        View view;
        // Throws if iv_permission is missing from the layout. The message names onViewClicked as
        // the method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_permission, "method 'onViewClicked'");
        viewIvPermission = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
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
        PermissionHintActivity target = this.target;
        // Clearing target first means a second unbind call fails instead of running again on views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing both listeners drops the references that tie these views to the activity.
        viewIvPermission.setOnClickListener(null);
        viewIvPermission = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
