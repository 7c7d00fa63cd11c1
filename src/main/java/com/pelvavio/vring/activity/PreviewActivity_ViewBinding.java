/*
 * Connects a PreviewActivity to its layout. The constructor finds the video view under a root
 * view, stores it in mFvVideo, and routes taps on the return button to onViewClicked. unbind
 * clears the field and the click listener, and throws if run twice.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  private View viewIvReturn;

  @UiThread
  public PreviewActivity_ViewBinding(PreviewActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    this.target = target;

    View view;
    target.mFvVideo = Utils.findRequiredViewAsType(source, R.id.fv_video, "field 'mFvVideo'", FVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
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
    PreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFvVideo = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
