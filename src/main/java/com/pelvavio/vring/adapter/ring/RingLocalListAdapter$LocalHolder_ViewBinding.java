/*
 * Binds a local ring row's touch-intercepting container, cover, title, set count and delete
 * checkbox to their holder fields, and releases them on unbind. Each view is found in source by id
 * and cast to its declared type, and the quoted field name is used in the error if the id is
 * absent. unbind nulls target before clearing the five fields, so a second call throws
 * IllegalStateException.
 */
package com.pelvavio.vring.adapter.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.elnefen.commoncomponents.InterceptRelativeLayout;

public class RingLocalListAdapter$LocalHolder_ViewBinding implements Unbinder {
  private RingLocalListAdapter.LocalHolder target;

  @UiThread
  public RingLocalListAdapter$LocalHolder_ViewBinding(RingLocalListAdapter.LocalHolder target,
      View source) {
    this.target = target;

    // parent is the custom layout whose intercept listener the adapter uses to handle touches on
    // the whole row.
    target.parent = Utils.findRequiredViewAsType(source, R.id.item_ring_parent, "field 'parent'", InterceptRelativeLayout.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.local_item_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.local_item_title, "field 'title'", TextView.class);
    target.set_number = Utils.findRequiredViewAsType(source, R.id.local_item_set_num, "field 'set_number'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.local_item_delete_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingLocalListAdapter.LocalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.cover = null;
    target.title = null;
    target.set_number = null;
    target.checkBox = null;
  }
}
