/*
 * Connects HistoryActivity's annotated fields to views found by id under a root view and makes
 * clicks on the back view call onBack. The one-argument constructor uses the activity window's
 * decor view as the root. unbind clears the four view fields, detaches the back listener and drops
 * its own references. A second call throws.
 */
package com.pelvavio.vring.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View historyBackView;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and the click target. It is kept in historyBackView so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.history_back, "field 'history_back' and method 'onBack'");
    target.history_back = Utils.castView(view, R.id.history_back, "field 'history_back'", ImageView.class);
    historyBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recycler, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.history_swipe, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Each lookup is required: a layout missing any of these ids, or holding a view of another
    // type, throws here with the quoted field name.
    target.no_value_view = Utils.findRequiredViewAsType(source, R.id.no_value_view, "field 'no_value_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_back = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.no_value_view = null;

    // Detaching the listener drops the anonymous class that holds target, so the view no longer
    // keeps the activity reachable.
    historyBackView.setOnClickListener(null);
    historyBackView = null;
  }
}
