/*
 * Binds the settings row's close image to the holder's field and clears it again. The constructor
 * fails if the row lacks that id. Unbind may run only once; a second call throws because the
 * target is already null.
 */
package com.pelvavio.vring.adatper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class SettingAdapter$MoreSettingViewHolder_ViewBinding implements Unbinder {
  private SettingAdapter.MoreSettingViewHolder target;

  @UiThread
  public SettingAdapter$MoreSettingViewHolder_ViewBinding(
      SettingAdapter.MoreSettingViewHolder target, View source) {
    this.target = target;

    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAdapter.MoreSettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
  }
}
