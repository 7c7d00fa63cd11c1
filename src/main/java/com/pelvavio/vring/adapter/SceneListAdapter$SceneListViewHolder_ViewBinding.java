/*
 * Attaches the three optional views of a scene list item to SceneListViewHolder and detaches them
 * on unbind. findOptionalViewAsType leaves a field null when its id is not found under source
 * rather than failing, which matches the holder's @Nullable fields. unbind clears the holder
 * reference first, so a second call throws.
 */
package com.pelvavio.vring.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;

public class SceneListAdapter$SceneListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is the signal used to reject a repeated call.
   */
  private SceneListAdapter.SceneListViewHolder target;

  @UiThread
  public SceneListAdapter$SceneListViewHolder_ViewBinding(SceneListAdapter.SceneListViewHolder target,
      View source) {
    this.target = target;

    // A wrong view type still fails the cast, even though an absent id yields null.
    target.video_image = Utils.findOptionalViewAsType(source, R.id.video_image, "field 'video_image'", SimpleDraweeView.class);
    target.video_name = Utils.findOptionalViewAsType(source, R.id.video_name, "field 'video_name'", TextView.class);
    target.like_number = Utils.findOptionalViewAsType(source, R.id.like_number, "field 'like_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneListAdapter.SceneListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the item's views.
    target.video_image = null;
    target.video_name = null;
    target.like_number = null;
  }
}
