/*
 * Connects SelectVideoFragment to its layout: the constructor finds the video recycler and the
 * swipe layout by id in the given root and stores them in the fragment's fields, failing if either
 * is missing or has the wrong type. unbind clears both fields and may be called only once.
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

public class SelectVideoFragment_ViewBinding implements Unbinder {
  private SelectVideoFragment target;

  @UiThread
  public SelectVideoFragment_ViewBinding(SelectVideoFragment target, View source) {
    this.target = target;

    target.videoList = Utils.findRequiredViewAsType(source, R.id.video_list, "field 'videoList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoList = null;
    target.mSwipeRefreshLayout = null;
  }
}
