/*
 * Connects DetailActivity's annotated fields to views found by id under a root view. It also makes
 * clicks on the link, send and back views call onLink, onSend and onBack. The one-argument
 * constructor uses the activity window's decor view as that root. unbind undoes all of this: it
 * clears the activity's view fields, removes the three listeners and drops its own references. A
 * second call throws.
 */
package com.pelvavio.vring.activity.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View linkView;

  private View sendView;

  private View backView;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    // Use this form only after setContentView, or the ids will not be found under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once with the quoted field name if the id is missing or the view has
    // another type.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.detail_video, "field 'videoView'", FVideoTextureView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'title'", TextView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.detail_play_num_text, "field 'playNum'", TextView.class);
    target.sendNum = Utils.findRequiredViewAsType(source, R.id.detail_send_num_text, "field 'sendNum'", TextView.class);
    // The link view is both a field and a click target. It is kept in linkView so unbind can
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.detail_link, "field 'link' and method 'onLink'");
    target.link = Utils.castView(view, R.id.detail_link, "field 'link'", TextView.class);
    linkView = view;
    // The listener is ButterKnife's debouncing listener; it only forwards clicks through doClick
    // to the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLink();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_send, "field 'send' and method 'onSend'");
    target.send = Utils.castView(view, R.id.detail_send, "field 'send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    // The back view has no field, only the method, so backView is the only reference that unbind
    // can clear.
    view = Utils.findRequiredView(source, R.id.detail_back, "method 'onBack'");
    backView = view;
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
    DetailActivity target = this.target;
    // A null target means unbind already ran; the exception reports the repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.title = null;
    target.playNum = null;
    target.sendNum = null;
    target.link = null;
    target.send = null;

    // Removing the listeners stops the views from keeping the activity alive through the anonymous
    // classes, which capture target.
    linkView.setOnClickListener(null);
    linkView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
