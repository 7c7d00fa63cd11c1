/*
 * Links ReminderHomeFragment's pager and tab strip fields to views in the inflated layout, and
 * clears both fields again on unbind. Both lookups run in the constructor, so both fields are set
 * before the fragment uses them.
 */
package com.pelvavio.vring.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelvavio.vring.R;

/**
 * Holds the fragment only between binding and unbinding, and uses that to catch a repeated unbind.
 */
public class ReminderHomeFragment_ViewBinding implements Unbinder {
  private ReminderHomeFragment target;

  @UiThread
  public ReminderHomeFragment_ViewBinding(ReminderHomeFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Each view is required, so a layout lacking either id throws during binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", SmartTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderHomeFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views after they are unbound.
    target.viewPager = null;
    target.tabLayout = null;
  }
}
