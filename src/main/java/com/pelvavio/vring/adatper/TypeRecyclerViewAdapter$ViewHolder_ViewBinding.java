/*
 * Looks up the three row views of a TypeRecyclerViewAdapter holder by id in the given root view
 * and writes them into the holder. unbind clears them.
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

public class TypeRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public TypeRecyclerViewAdapter$ViewHolder_ViewBinding(TypeRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw. Both fragment_type_item and fragment_ad_item are bound
    // through this class, so both layouts need all three ids.
    target.ivItemImg = Utils.findRequiredViewAsType(source, R.id.iv_item_img, "field 'ivItemImg'", ImageView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemPlaynum = Utils.findRequiredViewAsType(source, R.id.tv_item_playnum, "field 'tvItemPlaynum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.ivItemImg = null;
    target.tvItemName = null;
    target.tvItemPlaynum = null;
  }
}
