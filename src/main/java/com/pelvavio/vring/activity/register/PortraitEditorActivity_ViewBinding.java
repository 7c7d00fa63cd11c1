/*
 * Connects PortraitEditorActivity to its layout. The constructor looks up the clipping layout by
 * id and stores it in the activity's field, then attaches click listeners to the back and use
 * buttons that call onBack and onUse. Each lookup throws if the view is missing from the layout.
 * unbind reverses this and may run only once.
 */
package com.pelvavio.vring.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.elnefen.commoncomponents.portrait.ClipImageLayout;

public class PortraitEditorActivity_ViewBinding implements Unbinder {
  private PortraitEditorActivity target;

  /**
   * Both button views are kept only so unbind can detach the listeners attached in the
   * constructor.
   */
  private View viewPortraitBack;

  private View viewPortraitUse;

  @UiThread
  public PortraitEditorActivity_ViewBinding(PortraitEditorActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortraitEditorActivity_ViewBinding(final PortraitEditorActivity target, View source) {
    this.target = target;

    View view;
    target.clipImageLayout = Utils.findRequiredViewAsType(source, R.id.portrait_clipImageLayout, "field 'clipImageLayout'", ClipImageLayout.class);
    view = Utils.findRequiredView(source, R.id.portrait_back, "method 'onBack'");
    viewPortraitBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.portrait_use, "method 'onUse'");
    viewPortraitUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUse();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortraitEditorActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on the nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clipImageLayout = null;

    viewPortraitBack.setOnClickListener(null);
    viewPortraitBack = null;
    viewPortraitUse.setOnClickListener(null);
    viewPortraitUse = null;
  }
}
