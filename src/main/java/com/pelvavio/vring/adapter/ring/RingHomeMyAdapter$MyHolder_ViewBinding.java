/*
 * Attaches a home ring tile's cover and tag image views to its holder and detaches them on unbind.
 * Both views are looked up in source by id and cast to ImageView. unbind clears target before the
 * fields, so a repeated unbind throws instead of running twice.
 */
package com.pelvavio.vring.adapter.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RingHomeMyAdapter$MyHolder_ViewBinding implements Unbinder {
  private RingHomeMyAdapter.MyHolder target;

  @UiThread
  public RingHomeMyAdapter$MyHolder_ViewBinding(RingHomeMyAdapter.MyHolder target, View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.ring_home_my_cover, "field 'cover'", ImageView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.ring_home_my_tag, "field 'tag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingHomeMyAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.tag = null;
  }
}
