/*
 * Binds CueMessageHistoryFragment's recycler, refresh layout and no_value_view fields to views in
 * the given layout, with no click handlers, and unbind clears them.
 */
package com.pelvavio.vring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class CueMessageHistoryFragment_ViewBinding implements Unbinder {
  private CueMessageHistoryFragment target;

  @UiThread
  public CueMessageHistoryFragment_ViewBinding(CueMessageHistoryFragment target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of the three ids fails here at bind time.
    target.mReminderListRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reminder_list, "field 'mReminderListRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.no_value_view = Utils.findRequiredViewAsType(source, R.id.no_value_view, "field 'no_value_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CueMessageHistoryFragment target = this.target;
    // target is nulled before the fields, so a second unbind throws IllegalStateException instead
    // of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReminderListRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.no_value_view = null;
  }
}
