/*
 * Binds four required views of RingClassifyListActivity by id into its fields: the title bar, the
 * title text, the swipe layout and the recycler. It also attaches a debouncing click listener on
 * the back view that calls onClickBack. These fields must be set before the activity's onCreate
 * goes on to use them. unbind clears the target reference first, so a second call throws, then
 * nulls the four fields and removes the back listener.
 */
package com.pelvavio.vring.activity.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RingClassifyListActivity_ViewBinding implements Unbinder {
  private RingClassifyListActivity target;

  private View viewClassifyBack;

  @UiThread
  public RingClassifyListActivity_ViewBinding(RingClassifyListActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingClassifyListActivity_ViewBinding(final RingClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view there is of another
    // type, and the field name appears in the error.
    target.classify_bar = Utils.findRequiredViewAsType(source, R.id.classify_bar, "field 'classify_bar'", LinearLayout.class);
    target.classify_title = Utils.findRequiredViewAsType(source, R.id.classify_title, "field 'classify_title'", TextView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.classify_list_swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.classify_list_recycler, "field 'mRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.classify_back, "method 'onClickBack'");
    viewClassifyBack = view;
    // The debouncing listener filters rapid repeat clicks, so one quick double tap does not call
    // onClickBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingClassifyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so a repeated unbind fails at the check above and
    // touches nothing else.
    this.target = null;

    target.classify_bar = null;
    target.classify_title = null;
    target.mSwipe = null;
    target.mRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the back
    // view.
    viewClassifyBack.setOnClickListener(null);
    viewClassifyBack = null;
  }
}
