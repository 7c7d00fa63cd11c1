/*
 * Connects the views of DIYActivity's window to its fields and routes clicks back to it. The
 * constructor looks up each required view by id under the given root, casts it to the field's type
 * and stores it on the activity. Four image views also get a debouncing click listener that
 * forwards to onViewClicked(View). unbind() may run only once after construction: it nulls the
 * activity fields, detaches those four listeners and drops the references kept for that purpose.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class DIYActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released and makes a second
   * unbind() throw.
   */
  private DIYActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners after the activity
   * fields are nulled.
   */
  private View viewIvReturn;

  private View viewIvLock;

  private View viewIvRing;

  private View viewIvWallpaper;

  @UiThread
  public DIYActivity_ViewBinding(DIYActivity target) {
    // Uses the window's decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DIYActivity_ViewBinding(final DIYActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, if source has no view with this id, so a
    // mismatched layout fails at bind time.
    target.fvVideo = Utils.findRequiredViewAsType(source, R.id.fv_video, "field 'fvVideo'", FVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. All four listeners call the same onViewClicked and pass the clicked view, so it can
    // tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWancheng = Utils.findRequiredViewAsType(source, R.id.ll_wancheng, "field 'llWancheng'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ring, "field 'ivRing' and method 'onViewClicked'");
    target.ivRing = Utils.castView(view, R.id.iv_ring, "field 'ivRing'", ImageView.class);
    viewIvRing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallpaper, "field 'ivWallpaper' and method 'onViewClicked'");
    target.ivWallpaper = Utils.castView(view, R.id.iv_wallpaper, "field 'ivWallpaper'", ImageView.class);
    viewIvWallpaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock' and method 'onViewClicked'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
    viewIvLock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvSetRing = Utils.findRequiredViewAsType(source, R.id.tv_set_ring, "field 'mTvSetRing'", TextView.class);
    target.mTvSetWallpepar = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpepar, "field 'mTvSetWallpepar'", TextView.class);
    target.mTvSetLockScreen = Utils.findRequiredViewAsType(source, R.id.tv_set_lock_screen, "field 'mTvSetLockScreen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DIYActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fvVideo = null;
    target.ivReturn = null;
    target.llWancheng = null;
    target.ivRing = null;
    target.ivWallpaper = null;
    target.ivLock = null;
    target.mTvSetRing = null;
    target.mTvSetWallpepar = null;
    target.mTvSetLockScreen = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvRing.setOnClickListener(null);
    viewIvRing = null;
    viewIvWallpaper.setOnClickListener(null);
    viewIvWallpaper = null;
    viewIvLock.setOnClickListener(null);
    viewIvLock = null;
  }
}
