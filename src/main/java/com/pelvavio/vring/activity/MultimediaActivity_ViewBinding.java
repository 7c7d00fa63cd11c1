/*
 * Connects the multimedia screen's list and title views to the activity's fields and hooks the
 * close button to its no-argument click handler. unbind clears both fields, detaches the close
 * listener and throws if called a second time.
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

public class MultimediaActivity_ViewBinding implements Unbinder {
  private MultimediaActivity target;

  /**
   * Kept only so unbind can remove the close button's listener; the activity has no field for it.
   */
  private View viewIvClose;

  @UiThread
  public MultimediaActivity_ViewBinding(MultimediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultimediaActivity_ViewBinding(final MultimediaActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has another type.
    target.mRvHavedownload = Utils.findRequiredViewAsType(source, R.id.rv_havedownload, "field 'mRvHavedownload'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The listener drops the clicked view because onViewClicked takes no argument.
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
    MultimediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvHavedownload = null;
    target.tvTitle = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
