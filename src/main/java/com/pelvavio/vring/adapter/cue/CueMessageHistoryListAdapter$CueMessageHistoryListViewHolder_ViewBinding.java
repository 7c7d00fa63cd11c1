/*
 * Binds the history row holder's four view fields to their views and clears them again on unbind.
 * Each lookup fails right away if the view is absent or has another type, and unbind may be called
 * only once.
 */
package com.pelvavio.vring.adapter.cue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;

public class CueMessageHistoryListAdapter$CueMessageHistoryListViewHolder_ViewBinding implements Unbinder {
  private CueMessageHistoryListAdapter.CueMessageHistoryListViewHolder target;

  @UiThread
  public CueMessageHistoryListAdapter$CueMessageHistoryListViewHolder_ViewBinding(CueMessageHistoryListAdapter.CueMessageHistoryListViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // has the wrong type.
    target.user_face_image = Utils.findRequiredViewAsType(source, R.id.user_face_image, "field 'user_face_image'", SimpleDraweeView.class);
    target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    target.last_message_info = Utils.findRequiredViewAsType(source, R.id.last_message_info, "field 'last_message_info'", TextView.class);
    // The field is named cue_time, but it is bound to the last_message_time view.
    target.cue_time = Utils.findRequiredViewAsType(source, R.id.last_message_time, "field 'cue_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CueMessageHistoryListAdapter.CueMessageHistoryListViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the view fields are nulled, so the holder is no
    // longer reachable from this binding.
    this.target = null;

    target.user_face_image = null;
    target.user_nick_name = null;
    target.last_message_info = null;
    target.cue_time = null;
  }
}
