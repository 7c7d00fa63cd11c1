/*
 * Wires the single image view of a reminder row into its holder and clears it again on unbind. The
 * constructor looks the view up in source by id and stores it in img_background. unbind drops the
 * target and then that field, so a second unbind throws IllegalStateException because target is
 * already null.
 */
package com.pelvavio.vring.adapter.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class ReminderListAdapter$ReminderListViewHolder_ViewBinding implements Unbinder {
  private ReminderListAdapter.ReminderListViewHolder target;

  @UiThread
  public ReminderListAdapter$ReminderListViewHolder_ViewBinding(
      ReminderListAdapter.ReminderListViewHolder target, View source) {
    this.target = target;

    target.img_background = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'img_background'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderListAdapter.ReminderListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_background = null;
  }
}
