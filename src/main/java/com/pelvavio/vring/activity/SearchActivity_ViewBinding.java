/*
 * Binds SearchActivity's search field, cancel text and result list to its fields, and sends clicks
 * on the cancel text and the search icon to onViewClicked. The clickable views are also kept in
 * this class so unbind can detach their listeners. unbind can run only once.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewTvCancel;

  private View viewIvSearchIcon;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The cancel view is both a field and a click source, so it is fetched as a View and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvSearchlist = Utils.findRequiredViewAsType(source, R.id.rv_searchlist, "field 'mRvSearchlist'", RecyclerView.class);
    // The search icon gets only a listener and no field; its clicks and cancel's go to the same
    // method, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_search_icon, "method 'onViewClicked'");
    viewIvSearchIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws.
    this.target = null;

    target.mEtSearch = null;
    target.mTvCancel = null;
    target.mRvSearchlist = null;

    // Detaching the listeners drops the views' references to the activity.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewIvSearchIcon.setOnClickListener(null);
    viewIvSearchIcon = null;
  }
}
