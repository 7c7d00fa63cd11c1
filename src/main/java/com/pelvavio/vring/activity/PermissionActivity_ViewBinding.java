/*
 * Connects a PermissionActivity to its layout. The constructor looks up check_app_list and the
 * rl_notification view under a root view and stores the list in the activity's field. Taps on
 * rl_notification are routed to the activity's onViewClicked. unbind releases both and may run
 * only once.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  private View viewRlNotification;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    target.check_app_list = Utils.findRequiredViewAsType(source, R.id.check_app_list, "field 'check_app_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onViewClicked'");
    viewRlNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching the cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check_app_list = null;

    viewRlNotification.setOnClickListener(null);
    viewRlNotification = null;
  }
}
