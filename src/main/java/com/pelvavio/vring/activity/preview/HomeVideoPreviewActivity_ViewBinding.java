/*
 * Connects HomeVideoPreviewActivity to its layout: it looks up each view the activity uses, stores
 * it in the matching field, and wires four clickable views to the activity's replay, question, cue
 * and back methods. The clickable views are also kept in fields so unbind can detach their
 * listeners and clear every reference, after which the binding can no longer be used.
 */
package com.pelvavio.vring.activity.preview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;
import com.pelvavio.vring.videoplayer.FVideoTextureView;
import com.sackcentury.shinebuttonlib.ShineButton;
import com.elnefen.codetail.widget.RevealFrameLayout;

public class HomeVideoPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private HomeVideoPreviewActivity target;

  /**
   * Each of these view fields holds a clickable view only so unbind can remove its listener.
   */
  private View viewReStart;

  private View viewGoQuestion;

  private View viewCueButton;

  private View viewActionBack;

  @UiThread
  public HomeVideoPreviewActivity_ViewBinding(HomeVideoPreviewActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoPreviewActivity_ViewBinding(final HomeVideoPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named class; the quoted
    // text names the field in that error.
    target.mFirstFrameImage = Utils.findRequiredViewAsType(source, R.id.first_frame_image, "field 'mFirstFrameImage'", ImageView.class);
    target.stack = Utils.findRequiredViewAsType(source, R.id.view_stack, "field 'stack'", RevealFrameLayout.class);
    target.mVideoGroup = Utils.findRequiredViewAsType(source, R.id.rl_video_group, "field 'mVideoGroup'", RelativeLayout.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", FVideoTextureView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.mCueTitle = Utils.findRequiredViewAsType(source, R.id.cue_title, "field 'mCueTitle'", TextView.class);
    target.cue_scene = Utils.findRequiredViewAsType(source, R.id.cue_scene, "field 'cue_scene'", TextView.class);
    target.video_look_number = Utils.findRequiredViewAsType(source, R.id.video_look_number, "field 'video_look_number'", TextView.class);
    target.video_send_number = Utils.findRequiredViewAsType(source, R.id.video_send_number, "field 'video_send_number'", TextView.class);
    target.user_face_image = Utils.findRequiredViewAsType(source, R.id.user_face_image, "field 'user_face_image'", ImageView.class);
    target.link_button = Utils.findRequiredViewAsType(source, R.id.link_button, "field 'link_button'", TextView.class);
    target.like_button = Utils.findRequiredViewAsType(source, R.id.like_button, "field 'like_button'", ShineButton.class);
    target.like_number = Utils.findRequiredViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
    target.shadow_view = Utils.findRequiredViewAsType(source, R.id.shadow_view, "field 'shadow_view'", ConstraintLayout.class);
    target.endBackgroundImage = Utils.findRequiredViewAsType(source, R.id.end_background_image, "field 'endBackgroundImage'", SimpleDraweeView.class);
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    // Clickable views only need to exist, not to have a particular class, since only
    // setOnClickListener is called on them.
    view = Utils.findRequiredView(source, R.id.re_start, "method 'reStartVideo'");
    viewReStart = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not call reStartVideo twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reStartVideo();
      }
    });
    // go_question and cue_button both end in cueABit, since goQuestion only forwards to it.
    view = Utils.findRequiredView(source, R.id.go_question, "method 'goQuestion'");
    viewGoQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cue_button, "method 'cueABit'");
    viewCueButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cueABit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'back'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoPreviewActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected while the activity object lives on; any
    // later access to them sees null.
    target.mFirstFrameImage = null;
    target.stack = null;
    target.mVideoGroup = null;
    target.mVideoView = null;
    target.loading = null;
    target.mCueTitle = null;
    target.cue_scene = null;
    target.video_look_number = null;
    target.video_send_number = null;
    target.user_face_image = null;
    target.link_button = null;
    target.like_button = null;
    target.like_number = null;
    target.shadow_view = null;
    target.endBackgroundImage = null;
    target.questionTitle = null;

    // Listeners are removed because each anonymous listener captures the activity and would keep
    // it reachable through the views.
    viewReStart.setOnClickListener(null);
    viewReStart = null;
    viewGoQuestion.setOnClickListener(null);
    viewGoQuestion = null;
    viewCueButton.setOnClickListener(null);
    viewCueButton = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
