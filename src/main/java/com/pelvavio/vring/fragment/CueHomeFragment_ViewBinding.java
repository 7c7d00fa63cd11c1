/*
 * Wires CueHomeFragment's list and refresh-layout fields and its two click handlers to views in
 * the given layout, and unbind reverses all of it. Lookups use required-view helpers, so a missing
 * id fails at bind time instead of later.
 */
package com.pelvavio.vring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class CueHomeFragment_ViewBinding implements Unbinder {
  private CueHomeFragment target;

  /**
   * Kept so unbind can remove the click listeners it installed.
   */
  private View viewBottomGroup;

  private View viewUserSend;

  @UiThread
  public CueHomeFragment_ViewBinding(final CueHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mCueList = Utils.findRequiredViewAsType(source, R.id.cue_list, "field 'mCueList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_group, "method 'startCueMessage'");
    viewBottomGroup = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so startCueMessage and userSend don't
    // fire twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startCueMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_send, "method 'userSend'");
    viewUserSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CueHomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again; listeners are
    // removed so the views stop referencing the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCueList = null;
    target.mRefreshLayout = null;

    viewBottomGroup.setOnClickListener(null);
    viewBottomGroup = null;
    viewUserSend.setOnClickListener(null);
    viewUserSend = null;
  }
}
