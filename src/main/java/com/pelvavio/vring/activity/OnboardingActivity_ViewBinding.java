/*
 * Connects the intro screen's pager, go button and three indicator dots to the activity's fields.
 * No listeners are attached here, because the activity sets its own. unbind only nulls those five
 * fields and throws if it runs twice.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnboardingActivity_ViewBinding(OnboardingActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the decor view or the view has another type.
    target.onboardingViewpager = Utils.findRequiredViewAsType(source, R.id.onboarding_viewpager, "field 'onboardingViewpager'", ViewPager.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
    target.ivIndex1 = Utils.findRequiredViewAsType(source, R.id.iv_index1, "field 'ivIndex1'", ImageView.class);
    target.ivIndex2 = Utils.findRequiredViewAsType(source, R.id.iv_index2, "field 'ivIndex2'", ImageView.class);
    target.ivIndex3 = Utils.findRequiredViewAsType(source, R.id.iv_index3, "field 'ivIndex3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnboardingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the fields are nulled.
    this.target = null;

    target.onboardingViewpager = null;
    target.ivGo = null;
    target.ivIndex1 = null;
    target.ivIndex2 = null;
    target.ivIndex3 = null;
  }
}
