/*
 * Connects CurrentRingActivity to its layout. The constructor finds the required video view by id,
 * casts it into the activity's field, and routes clicks on the back view to onBack through a
 * debouncing listener. unbind clears both and can succeed only once.
 */
package com.pelvavio.vring.activity.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class CurrentRingActivity_ViewBinding implements Unbinder {
  private CurrentRingActivity target;

  private View viewCurrentBack;

  @UiThread
  public CurrentRingActivity_ViewBinding(CurrentRingActivity target) {
    // The one-argument form searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurrentRingActivity_ViewBinding(final CurrentRingActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.current_video, "field 'videoView'", FVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.current_back, "method 'onBack'");
    viewCurrentBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentRingActivity target = this.target;
    // target is set to null below, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // The listener is removed so the view no longer holds a reference back to the activity through
    // the anonymous class.
    viewCurrentBack.setOnClickListener(null);
    viewCurrentBack = null;
  }
}
