/*
 * Binds the login screen's views to a LoginActivity. The constructor looks up each required view
 * by resource id, stores it in the activity's fields, and attaches debounced click listeners that
 * call the activity's handler methods. The views that carry listeners are also kept in private
 * fields so that unbind can detach them later. unbind may run only once per binding, and it clears
 * both the activity's fields and those listeners.
 */
package com.pelvavio.vring.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginEditPhone;

  private View viewLoginButton;

  private View viewLoginGetCode;

  private View viewLoginProtocol;

  private View viewActionBack;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it. One lookup serves both the cast and the listener.
    view = Utils.findRequiredView(source, R.id.login_edit_phone, "field 'login_number' and method 'onClickEditPhone'");
    target.login_number = Utils.castView(view, R.id.login_edit_phone, "field 'login_number'", EditText.class);
    viewLoginEditPhone = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // reaches onClickEditPhone only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditPhone();
      }
    });
    target.login_code = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'login_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_button, "field 'login_bt' and method 'onClickLoginButton'");
    target.login_bt = Utils.castView(view, R.id.login_button, "field 'login_bt'", Button.class);
    viewLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_get_code, "field 'login_code_bt' and method 'onClickGetCode'");
    target.login_code_bt = Utils.castView(view, R.id.login_get_code, "field 'login_code_bt'", TextView.class);
    viewLoginGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGetCode();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.login_title_tx, "field 'title'", TextView.class);
    target.welcome_ll = Utils.findRequiredViewAsType(source, R.id.login_welcome_ll, "field 'welcome_ll'", LinearLayout.class);
    target.line1 = Utils.findRequiredView(source, R.id.login_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.login_line2, "field 'line2'");
    // The protocol and back views have click handlers but no activity field, so they are found
    // without a cast and kept only for unbind.
    view = Utils.findRequiredView(source, R.id.login_protocol, "method 'useAgreement'");
    viewLoginProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useAgreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_back, "method 'back'");
    viewActionBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call hits the exception above
    // instead of resetting the fields again.
    this.target = null;

    target.login_number = null;
    target.login_code = null;
    target.login_bt = null;
    target.login_code_bt = null;
    target.title = null;
    target.welcome_ll = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listeners matters because each anonymous listener captures target; dropping
    // them stops the views from holding the activity after unbind.
    viewLoginEditPhone.setOnClickListener(null);
    viewLoginEditPhone = null;
    viewLoginButton.setOnClickListener(null);
    viewLoginButton = null;
    viewLoginGetCode.setOnClickListener(null);
    viewLoginGetCode = null;
    viewLoginProtocol.setOnClickListener(null);
    viewLoginProtocol = null;
    viewActionBack.setOnClickListener(null);
    viewActionBack = null;
  }
}
