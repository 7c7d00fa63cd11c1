/*
 * Connects LikeActivity's grid and close text to its fields and forwards clicks: tv_close to
 * onDeleteViewClicked() and iv_close to onViewClicked(). unbind() reverses this once, nulling the
 * fields and detaching both listeners.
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

public class LikeActivity_ViewBinding implements Unbinder {
  private LikeActivity target;

  private View viewIvClose;

  private View viewTvClose;

  @UiThread
  public LikeActivity_ViewBinding(LikeActivity target) {
    // Looks up views under the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LikeActivity_ViewBinding(final LikeActivity target, View source) {
    this.target = target;

    View view;
    target.mRvHavedownload = Utils.findRequiredViewAsType(source, R.id.rv_havedownload, "field 'mRvHavedownload'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onDeleteViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
    // The debouncing listener ignores a click that lands while an earlier one is still being
    // handled, so one tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteViewClicked();
      }
    });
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
    LikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHavedownload = null;
    target.mTvClose = null;

    // Listeners are removed through the kept view references because the activity fields were
    // already nulled above.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
