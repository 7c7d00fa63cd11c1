package com.pelvavio.vring.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

/**
 * Binds clicks on iv_permission and iv_close to onViewClicked. No fields are assigned, only
 * listeners.
 */
public class PermissionHintActivity_ViewBinding implements Unbinder {
    private PermissionHintActivity target;

    /**
     * Views are kept so unbind() can remove their listeners.
     */
    private View view2131165417;
    private View view2131165396;

    @UiThread
    public PermissionHintActivity_ViewBinding(PermissionHintActivity target) {
        // Looks up views in the activity's decor view, so setContentView must run first, as it
        // does in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PermissionHintActivity_ViewBinding(final PermissionHintActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_permission, "method 'onViewClicked'");
        view2131165417 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap starts
        // PermissionActivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131165396 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissionHintActivity target = this.target;
        // Unbinding is allowed once. A second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131165417.setOnClickListener(null);
        view2131165417 = null;
        view2131165396.setOnClickListener(null);
        view2131165396 = null;
    }
}
