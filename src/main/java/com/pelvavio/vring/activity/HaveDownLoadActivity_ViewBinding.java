/*
 * Connects HaveDownLoadActivity's grid and close text to its fields and routes clicks: tv_close
 * calls onDeleteViewClicked() and iv_close calls onViewClicked(). Views that carry listeners are
 * kept in fields so that unbind(), allowed once, can detach them after nulling the activity
 * fields.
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

public class HaveDownLoadActivity_ViewBinding implements Unbinder {
  private HaveDownLoadActivity target;

  private View viewIvClose;

  private View viewTvClose;

  @UiThread
  public HaveDownLoadActivity_ViewBinding(HaveDownLoadActivity target) {
    // The decor view is the lookup root, so this works only after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HaveDownLoadActivity_ViewBinding(final HaveDownLoadActivity target, View source) {
    this.target = target;

    View view;
    target.mRvHavedownload = Utils.findRequiredViewAsType(source, R.id.rv_havedownload, "field 'mRvHavedownload'", RecyclerView.class);
    // findRequiredView throws with this description if tv_close is absent; castView then checks
    // that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onDeleteViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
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
    HaveDownLoadActivity target = this.target;
    // Clearing target first makes any later unbind() throw rather than act on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHavedownload = null;
    target.mTvClose = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
