/*
 * Attaches the fourteen views of one category row to the holder's fields by resource id, and
 * detaches them again on unbind. The constructor looks up each view under source and casts it to
 * the field's type. unbind clears its own holder reference before nulling the fields, so a second
 * call throws instead of running twice.
 */
package com.pelvavio.vring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class HeadRecyclerViewAdapter$HeadRecyclerHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private HeadRecyclerViewAdapter.HeadRecyclerHolder target;

  @UiThread
  public HeadRecyclerViewAdapter$HeadRecyclerHolder_ViewBinding(HeadRecyclerViewAdapter.HeadRecyclerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has a different
    // type, so the row layout must contain every id below. The quoted field name only labels that
    // error.
    target.classify_title = Utils.findRequiredViewAsType(source, R.id.classify_type_name, "field 'classify_title'", TextView.class);
    target.item_one = Utils.findRequiredViewAsType(source, R.id.classify_item_one, "field 'item_one'", RelativeLayout.class);
    target.item_two = Utils.findRequiredViewAsType(source, R.id.classify_item_two, "field 'item_two'", RelativeLayout.class);
    target.item_three = Utils.findRequiredViewAsType(source, R.id.classify_item_three, "field 'item_three'", RelativeLayout.class);
    target.cover_one = Utils.findRequiredViewAsType(source, R.id.classify_image_one, "field 'cover_one'", ImageView.class);
    target.cover_two = Utils.findRequiredViewAsType(source, R.id.classify_image_two, "field 'cover_two'", ImageView.class);
    target.cover_three = Utils.findRequiredViewAsType(source, R.id.classify_image_three, "field 'cover_three'", ImageView.class);
    target.title_one = Utils.findRequiredViewAsType(source, R.id.classify_title_one, "field 'title_one'", TextView.class);
    target.title_two = Utils.findRequiredViewAsType(source, R.id.classify_title_two, "field 'title_two'", TextView.class);
    target.title_three = Utils.findRequiredViewAsType(source, R.id.classify_title_three, "field 'title_three'", TextView.class);
    target.set_one = Utils.findRequiredViewAsType(source, R.id.classify_use_one, "field 'set_one'", TextView.class);
    target.set_two = Utils.findRequiredViewAsType(source, R.id.classify_use_two, "field 'set_two'", TextView.class);
    target.set_three = Utils.findRequiredViewAsType(source, R.id.classify_use_three, "field 'set_three'", TextView.class);
    target.check_all = Utils.findRequiredViewAsType(source, R.id.classify_check_all, "field 'check_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared first, leaving the nulling below to work on
    // the local copy.
    HeadRecyclerViewAdapter.HeadRecyclerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the holder keeps to the row's views.
    target.classify_title = null;
    target.item_one = null;
    target.item_two = null;
    target.item_three = null;
    target.cover_one = null;
    target.cover_two = null;
    target.cover_three = null;
    target.title_one = null;
    target.title_two = null;
    target.title_three = null;
    target.set_one = null;
    target.set_two = null;
    target.set_three = null;
    target.check_all = null;
  }
}
