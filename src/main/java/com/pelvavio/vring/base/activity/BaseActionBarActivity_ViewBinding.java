/*
 * Connects the back button and title views of a BaseActionBarActivity to its fields, looking them
 * up by id under a root view. unbind clears them again.
 */
package com.pelvavio.vring.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class BaseActionBarActivity_ViewBinding implements Unbinder {
  private BaseActionBarActivity target;

  @UiThread
  public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActionBarActivity_ViewBinding(BaseActionBarActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is the wrong type, so the
    // layout must contain both views.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.action_back, "field 'backBtn'", ImageView.class);
    target.mActionTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mActionTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActionBarActivity target = this.target;
    // Calling unbind a second time throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.mActionTitle = null;
  }
}
