/*
 * Connects the activity's @BindView fields and @OnClick methods to views under a root view, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * Each required lookup names the field or method in its message, so a missing or wrongly typed
 * view reports which binding failed. The four clickable views get debounced listeners and are kept
 * in fields so unbind can detach them.
 */
package com.pelvavio.vring.activity.ring;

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
import com.sackcentury.shinebuttonlib.ShineButton;

public class RingPreviewActivity_ViewBinding implements Unbinder {
  private RingPreviewActivity target;

  private View linkButtonView;

  private View shareButtonView;

  private View setIconView;

  private View backButtonView;

  @UiThread
  public RingPreviewActivity_ViewBinding(RingPreviewActivity target) {
    // Binds against the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RingPreviewActivity_ViewBinding(final RingPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.preview_video, "field 'videoView'", FVideoTextureView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_number_group = Utils.findRequiredViewAsType(source, R.id.number_group, "field 'video_number_group'", LinearLayout.class);
    target.video_look_number = Utils.findRequiredViewAsType(source, R.id.video_look_number, "field 'video_look_number'", TextView.class);
    target.video_set_number = Utils.findRequiredViewAsType(source, R.id.video_set_number, "field 'video_set_number'", TextView.class);
    // The same view serves as field and click target, so it is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.link_button, "field 'link_button' and method 'onClickLink'");
    target.link_button = Utils.castView(view, R.id.link_button, "field 'link_button'", TextView.class);
    linkButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_button, "field 'share_button' and method 'onClickShare'");
    target.share_button = Utils.castView(view, R.id.share_button, "field 'share_button'", TextView.class);
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickShare();
      }
    });
    target.like_button = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'like_button'", ShineButton.class);
    target.like_number = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.set_icon, "field 'set_icon' and method 'onClickSet'");
    target.set_icon = Utils.castView(view, R.id.set_icon, "field 'set_icon'", ImageView.class);
    setIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSet();
      }
    });
    target.set_text = Utils.findRequiredViewAsType(source, R.id.set_text, "field 'set_text'", TextView.class);
    // The back button has no field, only a method, so only its view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.preview_back, "method 'onBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RingPreviewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views.
    target.videoView = null;
    target.video_title = null;
    target.video_number_group = null;
    target.video_look_number = null;
    target.video_set_number = null;
    target.link_button = null;
    target.share_button = null;
    target.like_button = null;
    target.like_number = null;
    target.set_icon = null;
    target.set_text = null;

    // Listeners are removed from the kept views so they no longer call into the activity.
    linkButtonView.setOnClickListener(null);
    linkButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    setIconView.setOnClickListener(null);
    setIconView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
