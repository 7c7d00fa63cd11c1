/*
 * Connects DIYListActivity's grid, title and close text to its fields and wires two click targets:
 * the close text calls onDeleteViewClicked() and the iv_close view calls onViewClicked(). unbind()
 * nulls the fields and removes both listeners, and may be called only once.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class DIYListActivity_ViewBinding implements Unbinder {
  private DIYListActivity target;

  private View viewIvClose;

  private View viewTvClose;

  @UiThread
  public DIYListActivity_ViewBinding(DIYListActivity target) {
    // Binds against the window's decor view, so setContentView must come first, as
    // DIYListActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DIYListActivity_ViewBinding(final DIYListActivity target, View source) {
    this.target = target;

    View view;
    target.mRvHavedownload = Utils.findRequiredViewAsType(source, R.id.rv_havedownload, "field 'mRvHavedownload'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onDeleteViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteViewClicked();
      }
    });
    // iv_close has no field on the activity; it is looked up only to attach the listener and is
    // kept here so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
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
    DIYListActivity target = this.target;
    // A second unbind() finds target null and throws instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHavedownload = null;
    target.tvTitle = null;
    target.mTvClose = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
