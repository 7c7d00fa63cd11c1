/*
 * Connects the view fields of a CueMessageDetailsAdapter row holder to an inflated row, and later
 * clears them. The constructor resolves each id with an optional, type-checked lookup and leaves a
 * field null when that layout lacks the id. unbind nulls the same seven fields and may be called
 * only once after construction.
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

public class CueMessageDetailsAdapter$CueMessageDetailViewHolder_ViewBinding implements Unbinder {
  private CueMessageDetailsAdapter.CueMessageDetailViewHolder target;

  @UiThread
  public CueMessageDetailsAdapter$CueMessageDetailViewHolder_ViewBinding(
      CueMessageDetailsAdapter.CueMessageDetailViewHolder target, View source) {
    this.target = target;

    // A view found under the id is cast to the named class, and the quoted string names the field
    // for error reporting.
    target.cue_title = Utils.findOptionalViewAsType(source, R.id.cue_title, "field 'cue_title'", TextView.class);
    target.video_image = Utils.findOptionalViewAsType(source, R.id.video_image, "field 'video_image'", SimpleDraweeView.class);
    target.cue_status = Utils.findOptionalViewAsType(source, R.id.cue_status, "field 'cue_status'", TextView.class);
    target.cue_time = Utils.findOptionalViewAsType(source, R.id.cue_time, "field 'cue_time'", TextView.class);
    target.user_face_image = Utils.findOptionalViewAsType(source, R.id.user_face_image, "field 'user_face_image'", ImageView.class);
    target.moreText = Utils.findOptionalViewAsType(source, R.id.more_text, "field 'moreText'", TextView.class);
    target.loading = Utils.findOptionalViewAsType(source, R.id.indeterminate_progress_large_library, "field 'loading'", MaterialProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CueMessageDetailsAdapter.CueMessageDetailViewHolder target = this.target;
    // A second call throws here rather than clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference first stops this binding from keeping the holder reachable.
    this.target = null;

    target.cue_title = null;
    target.video_image = null;
    target.cue_status = null;
    target.cue_time = null;
    target.user_face_image = null;
    target.moreText = null;
    target.loading = null;
  }
}
