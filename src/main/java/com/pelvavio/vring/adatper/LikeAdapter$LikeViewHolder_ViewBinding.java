/*
 * Attaches the four child views of a liked-item row to the holder's fields on construction. unbind
 * sets them back to null so the holder stops referencing the row.
 */
package com.pelvavio.vring.adatper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class LikeAdapter$LikeViewHolder_ViewBinding implements Unbinder {
  private LikeAdapter.LikeViewHolder target;

  @UiThread
  public LikeAdapter$LikeViewHolder_ViewBinding(LikeAdapter.LikeViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is missing. The typed variants
    // also check that the view has the expected class.
    target.mViewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBg'");
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mTvVideoname = Utils.findRequiredViewAsType(source, R.id.tv_videoname, "field 'mTvVideoname'", TextView.class);
  }

  /**
   * Any overriding subclass must call this version, or the holder's fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    LikeAdapter.LikeViewHolder target = this.target;
    // Unbinding may happen only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBg = null;
    target.mIvDelete = null;
    target.mIvCover = null;
    target.mTvVideoname = null;
  }
}
