/*
 * Binds ActivityWithBadge's annotated views from a root view and routes clicks on the search icon
 * to doSearch. unbind clears those references and removes the click listener.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.jude.rollviewpager.RollPagerView;

public class ActivityWithBadge_ViewBinding implements Unbinder {
  private ActivityWithBadge target;

  private View viewIvSearchIcon;

  @UiThread
  public ActivityWithBadge_ViewBinding(ActivityWithBadge target) {
    // The window's decor view serves as the root, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWithBadge_ViewBinding(final ActivityWithBadge target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or has another view type, so the layout
    // and these fields must agree.
    target.mFlUser = Utils.findRequiredViewAsType(source, R.id.fl_user, "field 'mFlUser'", FrameLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "field 'ivSearchIcon' and method 'doSearch'");
    target.ivSearchIcon = Utils.castView(view, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    viewIvSearchIcon = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // calls doSearch only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityWithBadge target = this.target;
    // The first call clears target, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlUser = null;
    target.bannerView = null;
    target.etSearch = null;
    target.ivSearchIcon = null;

    viewIvSearchIcon.setOnClickListener(null);
    viewIvSearchIcon = null;
  }
}
