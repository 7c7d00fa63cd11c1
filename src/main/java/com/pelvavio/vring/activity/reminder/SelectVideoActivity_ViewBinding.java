/*
 * Butter Knife binding for SelectVideoActivity: the constructor finds and casts the tab strip, the
 * pager and the next button into the activity's fields and wires action_back to actionBack().
 * unbind sets those fields to null and removes the click listener.
 */
package com.pelvavio.vring.activity.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SelectVideoActivity_ViewBinding implements Unbinder {
  private SelectVideoActivity target;

  private View actionBackView;

  @UiThread
  public SelectVideoActivity_ViewBinding(SelectVideoActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectVideoActivity_ViewBinding(final SelectVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has a different type, naming the field
    // in the message.
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = Utils.castView(view, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = Utils.castView(view, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.select_contact, "field 'select_contact'");
    target.select_contact = Utils.castView(view, R.id.select_contact, "field 'select_contact'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'actionBack'");
    actionBackView = view;
    // The debouncing listener runs actionBack() and drops further clicks that arrive while one is
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.actionBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoActivity target = this.target;
    // target is set to null right after this check, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
    target.select_contact = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
