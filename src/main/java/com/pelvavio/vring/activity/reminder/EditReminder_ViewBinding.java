/*
 * Butter Knife binding for EditReminder: the constructor finds each required view in the source,
 * casts it into the activity's fields and wires action_back to close(). unbind sets those fields
 * to null and removes the click listener. The binding can be cleared only once.
 */
package com.pelvavio.vring.activity.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;

public class EditReminder_ViewBinding implements Unbinder {
  private EditReminder target;

  private View actionBackView;

  @UiThread
  public EditReminder_ViewBinding(EditReminder target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditReminder_ViewBinding(final EditReminder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view has the
    // wrong type, each with the field named in the message.
    view = Utils.findRequiredView(source, R.id.record_fab, "field 'record_fab'");
    target.record_fab = Utils.castView(view, R.id.record_fab, "field 'record_fab'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.record_status, "field 'record_status'");
    target.record_status = Utils.castView(view, R.id.record_status, "field 'record_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_view, "field 'mVideoView'");
    target.mVideoView = Utils.castView(view, R.id.video_view, "field 'mVideoView'", FVideoTextureView.class);
    view = Utils.findRequiredView(source, R.id.background_image, "field 'backgroundImage'");
    target.backgroundImage = Utils.castView(view, R.id.background_image, "field 'backgroundImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.all_question_view, "field 'allQuestionView'");
    target.allQuestionView = Utils.castView(view, R.id.all_question_view, "field 'allQuestionView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shadow_image_view, "field 'shadowImageView'");
    target.shadowImageView = Utils.castView(view, R.id.shadow_image_view, "field 'shadowImageView'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.action_back, "method 'close'");
    actionBackView = view;
    // The debouncing listener runs close() and drops further clicks that arrive while one is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditReminder target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.record_fab = null;
    target.record_status = null;
    target.mVideoView = null;
    target.backgroundImage = null;
    target.allQuestionView = null;
    target.shadowImageView = null;

    actionBackView.setOnClickListener(null);
    actionBackView = null;
  }
}
