/*
 * Binds LinkActivity's title TextView and Tencent WebView by id into its fields, and routes
 * debounced clicks on the back view to onBack. unbind nulls the target first, so a second call
 * throws, then clears both fields and removes the click listener.
 */
package com.pelvavio.vring.activity.ring;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.tencent.smtt.sdk.WebView;

public class LinkActivity_ViewBinding implements Unbinder {
  private LinkActivity target;

  private View viewLinkBack;

  @UiThread
  public LinkActivity_ViewBinding(LinkActivity target) {
    // Without an explicit root, the window's decor view is searched for all three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkActivity_ViewBinding(final LinkActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, and the
    // field name appears in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.link_title, "field 'title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.link_web, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.link_back, "method 'onBack'");
    viewLinkBack = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    // The back listener is detached so the view stops referencing the activity.
    viewLinkBack.setOnClickListener(null);
    viewLinkBack = null;
  }
}
