/*
 * Wires LinkActivity's views. The constructor looks up title and webView by id, stores them in the
 * activity's fields, and sets a click listener on iv_back that calls onBack; unbind clears all of
 * these. The one-argument constructor searches the window's decor view.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

/**
 * Binds title, webView and the back click for LinkActivity.
 */
public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  /**
   * Kept so unbind can remove the click listener later.
   */
  private View viewBack;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or of another view type, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.link_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.link_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    viewBack = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkActivity target = this.target;
    // A second unbind throws, since the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    // Removing the listener stops the back view from holding the activity after unbind.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
