/*
 * Connects the view fields of a CueHomeListAdapter row holder to the views of an inflated row, and
 * later disconnects them. The constructor looks up each id in the source view and stores the
 * result. Every lookup is optional, so a field is left null when that layout lacks the id. unbind
 * clears the same fields and may be called only once after construction.
 */
package com.pelvavio.vring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class CueHomeListAdapter$CueHomeListViewHolder_ViewBinding implements Unbinder {
  private CueHomeListAdapter.CueHomeListViewHolder target;

  @UiThread
  public CueHomeListAdapter$CueHomeListViewHolder_ViewBinding(
      CueHomeListAdapter.CueHomeListViewHolder target, View source) {
    this.target = target;

    // line uses a plain findViewById with no type check, so it is null when the inflated layout
    // has no view with that id.
    target.line = source.findViewById(R.id.line);
    // An optional lookup returns null when the id is absent, which lets rows inflated from
    // different layouts share one holder. A view that is found is cast to the given class, and the
    // quoted string names the field for error reporting.
    target.videoImage = Utils.findOptionalViewAsType(source, R.id.video_image, "field 'videoImage'", SimpleDraweeView.class);
    target.user_face_image = Utils.findOptionalViewAsType(source, R.id.user_face_image, "field 'user_face_image'", ImageView.class);
    target.cue_title = Utils.findOptionalViewAsType(source, R.id.cue_title, "field 'cue_title'", TextView.class);
    target.cue_scene = Utils.findOptionalViewAsType(source, R.id.cue_scene, "field 'cue_scene'", TextView.class);
    target.user_nick_name = Utils.findOptionalViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    target.moreText = Utils.findOptionalViewAsType(source, R.id.more_text, "field 'moreText'", TextView.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.indeterminate_progress_large_library, "field 'loading'", MaterialProgressBar.class);
    target.like_number = Utils.findOptionalViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
    target.video_start = Utils.findOptionalViewAsType(source, R.id.video_start, "field 'video_start'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CueHomeListAdapter.CueHomeListViewHolder target = this.target;
    // A second call fails fast here instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before the fields are nulled, so this binding no longer
    // keeps the holder reachable.
    this.target = null;

    target.line = null;
    target.videoImage = null;
    target.user_face_image = null;
    target.cue_title = null;
    target.cue_scene = null;
    target.user_nick_name = null;
    target.moreText = null;
    target.loading = null;
    target.like_number = null;
    target.video_start = null;
  }
}
