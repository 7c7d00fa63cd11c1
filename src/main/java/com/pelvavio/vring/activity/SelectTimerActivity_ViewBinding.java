/*
 * Binds the timer activity's three wheels and four quick buttons by id. It routes clicks on the
 * confirm and back views to defineTime and action_back through debouncing listeners. unbind nulls
 * every bound field and detaches both click listeners. The two clicked views are kept in their own
 * fields for that last step.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.elnefen.uicomponents.MySelectTimeFastButton;
import com.elnefen.wheelview.widget.WheelView;

public class SelectTimerActivity_ViewBinding implements Unbinder {
  private SelectTimerActivity target;

  private View viewDefineButton;

  private View viewActionBack;

  @UiThread
  public SelectTimerActivity_ViewBinding(SelectTimerActivity target) {
    // With no explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTimerActivity_ViewBinding(final SelectTimerActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field or method in the exception raised when the id is not found
    // under source.
    target.date_wheelView = Utils.findRequiredViewAsType(source, R.id.date_wheelview, "field 'date_wheelView'", WheelView.class);
    target.hour_wheelView = Utils.findRequiredViewAsType(source, R.id.hour_wheelview, "field 'hour_wheelView'", WheelView.class);
    target.minute_wheelView = Utils.findRequiredViewAsType(source, R.id.minute_wheelview, "field 'minute_wheelView'", WheelView.class);
    target.fastFiveButton = Utils.findRequiredViewAsType(source, R.id.fast_five_time, "field 'fastFiveButton'", MySelectTimeFastButton.class);
    target.fastTenButton = Utils.findRequiredViewAsType(source, R.id.fast_ten_time, "field 'fastTenButton'", MySelectTimeFastButton.class);
    target.fastFifteenButton = Utils.findRequiredViewAsType(source, R.id.fast_fifteen_time, "field 'fastFifteenButton'", MySelectTimeFastButton.class);
    target.fastTwentyButton = Utils.findRequiredViewAsType(source, R.id.fast_twenty_time, "field 'fastTwentyButton'", MySelectTimeFastButton.class);
    view = Utils.findRequiredView(source, R.id.define_button, "method 'defineTime'");
    viewDefineButton = view;
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the main
    // thread, so a rapid double tap runs defineTime once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.defineTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'action_back'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.action_back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTimerActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_wheelView = null;
    target.hour_wheelView = null;
    target.minute_wheelView = null;
    target.fastFiveButton = null;
    target.fastTenButton = null;
    target.fastFifteenButton = null;
    target.fastTwentyButton = null;

    // Detaching the listeners stops the confirm and back views from calling into an unbound
    // activity.
    viewDefineButton.setOnClickListener(null);
    viewDefineButton = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
