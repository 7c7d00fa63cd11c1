/*
 * Wires the three row views of the recommend adapter's holder into its fields and clears them
 * again. The constructor looks up each id in the inflated row and casts it, so a row layout
 * missing any of these ids fails when the holder is created. Unbind nulls the fields and may run
 * only once; a second call throws.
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

public class RecommendRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public RecommendRecyclerViewAdapter$ViewHolder_ViewBinding(
      RecommendRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivItemImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivItemImg'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_item_playnum, "field 'tvItemPlaynum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemImg = null;
    target.tvItemName = null;
    target.tvItemPlaynum = null;
  }
}
