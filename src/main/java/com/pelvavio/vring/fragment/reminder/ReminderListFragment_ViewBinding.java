/*
 * Fills ReminderListFragment's list, swipe layout, loading overlay and empty-state fields from the
 * views with matching ids in an inflated layout, and sets them back to null on unbind. Each lookup
 * is required, so all four ids must be present in the layout.
 */
package com.pelvavio.vring.fragment.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class ReminderListFragment_ViewBinding implements Unbinder {
  private ReminderListFragment target;

  @UiThread
  public ReminderListFragment_ViewBinding(ReminderListFragment target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field text in its message, if the id is absent or the
    // view is not of the given class.
    target.mReminderListRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_reminder_list, "field 'mReminderListRecycler'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
    target.no_value_view = Utils.findRequiredViewAsType(source, R.id.no_value_view, "field 'no_value_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderListFragment target = this.target;
    // target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree; code that touches them
    // afterwards sees null.
    target.mReminderListRecycler = null;
    target.mSwipeRefreshLayout = null;
    target.rl_loading = null;
    target.no_value_view = null;
  }
}
