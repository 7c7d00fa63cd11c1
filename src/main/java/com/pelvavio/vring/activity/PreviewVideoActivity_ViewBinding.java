/*
 * Binds a PreviewVideoActivity's views to its fields and sends clicks on three views to the
 * activity's onViewClicked, then undoes all of it in unbind. The constructor looks up each view by
 * id under the source view. Each click view is also kept in a field of this class, so unbind can
 * detach its listener after the activity's fields have been nulled. Build the binding once and
 * call unbind once; a second unbind throws.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.sackcentury.shinebuttonlib.ShineButton;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind clears the activity's fields
   * before it detaches these listeners.
   */
  private View viewIvLoadBg;

  private View viewIvReturn;

  private View viewIvSetting;

  @UiThread
  public PreviewVideoActivity_ViewBinding(PreviewVideoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    target.mFvVideo = Utils.findRequiredViewAsType(source, R.id.fv_video, "field 'mFvVideo'", FVideoTextureView.class);
    target.mTvSetCount = Utils.findRequiredViewAsType(source, R.id.tv_set_count, "field 'mTvSetCount'", TextView.class);
    target.mTvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'mTvPraiseCount'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mTvPlayCount'", TextView.class);
    target.mRlPlayCount = Utils.findRequiredViewAsType(source, R.id.rl_play_count, "field 'mRlPlayCount'", RelativeLayout.class);
    // This view is both a field and a click source, so it is fetched as a plain View first and
    // then cast to the field's RelativeLayout type.
    view = Utils.findRequiredView(source, R.id.iv_load_bg, "field 'mIvLoadBg' and method 'onViewClicked'");
    target.mIvLoadBg = Utils.castView(view, R.id.iv_load_bg, "field 'mIvLoadBg'", RelativeLayout.class);
    viewIvLoadBg = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes in quick succession, so
    // a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLikeButton = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'mLikeButton'", ShineButton.class);
    target.mTvLoadTitle = Utils.findRequiredViewAsType(source, R.id.tv_load_title, "field 'mTvLoadTitle'", TextView.class);
    // The return and setting views get no activity field, only a listener, and all three listeners
    // call the same onViewClicked, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    viewIvSetting = view;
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
    PreviewVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the check above and throws
    // instead of clearing twice.
    this.target = null;

    target.mFvVideo = null;
    target.mTvSetCount = null;
    target.mTvPraiseCount = null;
    target.mTvTitle = null;
    target.mTvPlayCount = null;
    target.mRlPlayCount = null;
    target.mIvLoadBg = null;
    target.mLikeButton = null;
    target.mTvLoadTitle = null;

    // Removing each listener drops the anonymous class's reference to the activity held by a view
    // that may outlive it.
    viewIvLoadBg.setOnClickListener(null);
    viewIvLoadBg = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
  }
}
