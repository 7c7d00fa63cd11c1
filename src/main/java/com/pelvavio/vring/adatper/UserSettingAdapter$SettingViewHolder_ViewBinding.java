/*
 * Looks up the three settings-row views of a UserSettingAdapter holder by id and writes them into
 * the holder. unbind clears them.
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

public class UserSettingAdapter$SettingViewHolder_ViewBinding implements Unbinder {
  private UserSettingAdapter.SettingViewHolder target;

  @UiThread
  public UserSettingAdapter$SettingViewHolder_ViewBinding(UserSettingAdapter.SettingViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw, so item_user has to contain all three views.
    target.mIvSetIcon = Utils.findRequiredViewAsType(source, R.id.iv_set_icon, "field 'mIvSetIcon'", ImageView.class);
    target.mTvSetName = Utils.findRequiredViewAsType(source, R.id.tv_set_name, "field 'mTvSetName'", TextView.class);
    target.mIvEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'mIvEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSettingAdapter.SettingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException.
    this.target = null;

    target.mIvSetIcon = null;
    target.mTvSetName = null;
    target.mIvEnter = null;
  }
}
