/*
 * Connects RingHomeFragment to its layout: the constructor finds the swipe layout and the subject
 * recycler by id in the given root and stores them in the fragment's fields, failing if either is
 * missing or has the wrong type. unbind clears both fields and may be called only once.
 */
package com.pelvavio.vring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RingHomeFragment_ViewBinding implements Unbinder {
  private RingHomeFragment target;

  @UiThread
  public RingHomeFragment_ViewBinding(RingHomeFragment target, View source) {
    this.target = target;

    target.home_swipe = Utils.findRequiredViewAsType(source, R.id.ring_home_swipe, "field 'home_swipe'", SwipeRefreshLayout.class);
    target.home_recycler = Utils.findRequiredViewAsType(source, R.id.ring_home_recycler, "field 'home_recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingHomeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_swipe = null;
    target.home_recycler = null;
  }
}
