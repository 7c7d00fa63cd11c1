/*
 * Connects a category row's cover image, title and set-count views to their holder fields, and
 * releases them on unbind. The constructor finds each view in source by id and casts it to the
 * declared type. unbind nulls target first, so a repeated call throws, and then clears the three
 * fields.
 */
package com.pelvavio.vring.adapter.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RingClassifyListAdapter$ClassifyHolder_ViewBinding implements Unbinder {
  private RingClassifyListAdapter.ClassifyHolder target;

  @UiThread
  public RingClassifyListAdapter$ClassifyHolder_ViewBinding(
      RingClassifyListAdapter.ClassifyHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is not found in the row
    // layout.
    target.cover = Utils.findRequiredViewAsType(source, R.id.classify_item_cover, "field 'cover'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.classify_item_title, "field 'title'", TextView.class);
    target.set_number = Utils.findRequiredViewAsType(source, R.id.classify_item_set_num, "field 'set_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RingClassifyListAdapter.ClassifyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.title = null;
    target.set_number = null;
  }
}
