/*
 * Wires the more-settings screen's views into its activity and routes five clickable views to one
 * click handler. The constructor finds each view in the given root and fills five activity fields:
 * the settings list and four of the buttons. It keeps every clicked view in its own field and
 * attaches a debouncing listener that passes the clicked view on, so the handler can tell the
 * buttons apart by id. unbind must run once, after binding; it nulls the activity's fields and
 * detaches every listener.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class MoreSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null once unbind has run, which is how a second unbind call is detected.
   */
  private MoreSettingsActivity target;

  private View viewIvComeButton;

  private View viewIvGoButton;

  private View viewIvWallpaperButton;

  private View viewIvExitLogin;

  private View viewIvClose;

  @UiThread
  public MoreSettingsActivity_ViewBinding(MoreSettingsActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreSettingsActivity_ViewBinding(final MoreSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's required lookups throw an IllegalStateException naming the field if the id is
    // missing or the view has another type, so the layout and the fields must change together.
    target.mRvSetList = Utils.findRequiredViewAsType(source, R.id.rv_set_list, "field 'mRvSetList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_come_button, "field 'mIvComeButton' and method 'onViewClicked'");
    target.mIvComeButton = Utils.castView(view, R.id.iv_come_button, "field 'mIvComeButton'", ImageView.class);
    viewIvComeButton = view;
    // Each button gets its own debouncing listener, but all of them call the same
    // onViewClicked(View), which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_go_button, "field 'mIvGoButton' and method 'onViewClicked'");
    target.mIvGoButton = Utils.castView(view, R.id.iv_go_button, "field 'mIvGoButton'", ImageView.class);
    viewIvGoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wallpaper_button, "field 'mIvWallpaperButton' and method 'onViewClicked'");
    target.mIvWallpaperButton = Utils.castView(view, R.id.iv_wallpaper_button, "field 'mIvWallpaperButton'", ImageView.class);
    viewIvWallpaperButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit_login, "field 'mIvExitLogin' and method 'onViewClicked'");
    target.mIvExitLogin = Utils.castView(view, R.id.iv_exit_login, "field 'mIvExitLogin'", ImageView.class);
    viewIvExitLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The close button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreSettingsActivity target = this.target;
    // A second call fails here rather than dereferencing the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSetList = null;
    target.mIvComeButton = null;
    target.mIvGoButton = null;
    target.mIvWallpaperButton = null;
    target.mIvExitLogin = null;

    // Listeners are removed so the views stop holding references to the activity after unbind.
    viewIvComeButton.setOnClickListener(null);
    viewIvComeButton = null;
    viewIvGoButton.setOnClickListener(null);
    viewIvGoButton = null;
    viewIvWallpaperButton.setOnClickListener(null);
    viewIvWallpaperButton = null;
    viewIvExitLogin.setOnClickListener(null);
    viewIvExitLogin = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
