/*
 * Binds ScreenLockActivity's video, clock, date and slide views to its fields and sends clicks on
 * the phone and camera views to the activity's onViewClicked. The constructor looks each id up
 * under the source view. unbind nulls the activity's fields and detaches both listeners, and it
 * can run only once.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.custom.SlideLayout;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class ScreenLockActivity_ViewBinding implements Unbinder {
  private ScreenLockActivity target;

  private View viewIvPhone;

  private View viewIvCamera;

  @UiThread
  public ScreenLockActivity_ViewBinding(ScreenLockActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenLockActivity_ViewBinding(final ScreenLockActivity target, View source) {
    this.target = target;

    View view;
    target.mScreenlockVideo = Utils.findRequiredViewAsType(source, R.id.screenlock_video, "field 'mScreenlockVideo'", FVideoTextureView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'mTvTime'", TextView.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.Sliding_layer, "field 'mSlidingLayer'", SlideLayout.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mTvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'mTvMinute'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTestDate = Utils.findRequiredViewAsType(source, R.id.test_date, "field 'mTestDate'", TextView.class);
    // The phone and camera views get no activity field, only a debounced listener; both call the
    // same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onViewClicked'");
    viewIvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onViewClicked'");
    viewIvCamera = view;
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
    ScreenLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so calling unbind a second time throws instead of clearing
    // twice.
    this.target = null;

    target.mScreenlockVideo = null;
    target.mTvTime = null;
    target.mSlidingLayer = null;
    target.mLlDate = null;
    target.mTvMinute = null;
    target.mTvDate = null;
    target.mTestDate = null;

    // Removing the listeners drops each view's reference to the activity through the anonymous
    // listener.
    viewIvPhone.setOnClickListener(null);
    viewIvPhone = null;
    viewIvCamera.setOnClickListener(null);
    viewIvCamera = null;
  }
}
