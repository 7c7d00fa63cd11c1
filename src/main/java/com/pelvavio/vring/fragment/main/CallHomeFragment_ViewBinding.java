/*
 * Fills CallHomeFragment's swipe layout and list fields from the views with matching ids in an
 * inflated layout, and sets them back to null on unbind.
 */
package com.pelvavio.vring.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class CallHomeFragment_ViewBinding implements Unbinder {
  private CallHomeFragment target;

  @UiThread
  public CallHomeFragment_ViewBinding(CallHomeFragment target, View source) {
    this.target = target;

    // The quoted field text names the field in the error raised when the id is missing or the view
    // has another type.
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.call_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.call_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallHomeFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipe = null;
    target.mRecycler = null;
  }
}
