/*
 * Connects RegisterActivity to its layout. The constructor looks up each field's view by id and
 * casts it to the field's type. For the portrait, save button, birthday row and city row, it
 * attaches click listeners that call onClickPortrait, onSend, onClickBirthday and onClickCity. A
 * missing view or wrong type makes the lookup throw, so the layout must contain every id used
 * here. unbind clears the fields and listeners and may run only once.
 */
package com.pelvavio.vring.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The four stored views are kept only so unbind can detach the listeners attached in the
   * constructor.
   */
  private View viewPortrait;

  private View viewSave;

  private View viewBirthdayLayout;

  private View viewCityLayout;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The portrait and save views are both fields and click targets. Each is looked up once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.register_portrait, "field 'portrait' and method 'onClickPortrait'");
    target.portrait = Utils.castView(view, R.id.register_portrait, "field 'portrait'", ImageView.class);
    viewPortrait = view;
    // ButterKnife's debouncing listener filters out rapid repeated clicks, so a double tap does
    // not open the picture chooser twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPortrait();
      }
    });
    target.nickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'nickname'", EditText.class);
    target.register_man = Utils.findRequiredViewAsType(source, R.id.register_gender_man, "field 'register_man'", RadioButton.class);
    target.register_woman = Utils.findRequiredViewAsType(source, R.id.register_gender_woman, "field 'register_woman'", RadioButton.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.register_birthday, "field 'birthday'", TextView.class);
    target.city = Utils.findRequiredViewAsType(source, R.id.register_city, "field 'city'", TextView.class);
    target.action_bar = Utils.findRequiredViewAsType(source, R.id.register_bar, "field 'action_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.head_bar_save, "field 'save' and method 'onSend'");
    target.save = Utils.castView(view, R.id.head_bar_save, "field 'save'", TextView.class);
    viewSave = view;
    // A second tap on save right after the first is filtered out, which keeps onSend from
    // submitting twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSend();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_birthday_layout, "method 'onClickBirthday'");
    viewBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_city_layout, "method 'onClickCity'");
    viewCityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the binding no longer keeps the activity's views reachable.
    target.portrait = null;
    target.nickname = null;
    target.register_man = null;
    target.register_woman = null;
    target.birthday = null;
    target.city = null;
    target.action_bar = null;
    target.save = null;

    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBirthdayLayout.setOnClickListener(null);
    viewBirthdayLayout = null;
    viewCityLayout.setOnClickListener(null);
    viewCityLayout = null;
  }
}
