/*
 * Binds a PersonalCenterActivity's twelve views into its fields and sends clicks on four of them
 * to its handlers. The constructor finds each view by id under the source root, checks its type
 * and stores it in the activity field. The portrait, birthday row, area row and confirm button
 * each get a debouncing listener that calls the matching activity method. unbind may run only
 * once: it nulls target first so a second call throws, then it clears every field and removes the
 * four listeners.
 */
package com.pelvavio.vring.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
    /**
     * Nulled at the start of unbind, so a null here means the bindings were already cleared.
     */
    private PersonalCenterActivity target;

    private View viewPersonalPortraitImg;
    private View viewPersonalBirthdayLayout;
    private View viewPersonalAreaLayout;
    private View viewPersonalConfirm;

    @UiThread
    public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
        // Uses the window's decor view as the root, so ids are searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is fetched as a plain View, kept and then cast, because the same
        // instance serves both the field and the listener; the description names both for the
        // missing-view error.
        view = Utils.findRequiredView(source, R.id.personal_portrait_img, "field 'portrait_img' and method 'onClickPortraitLayout'");
        target.portrait_img = Utils.castView(view, R.id.personal_portrait_img, "field 'portrait_img'", ImageView.class);
        // The four view... fields keep the clickable views so unbind can remove each listener.
        viewPersonalPortraitImg = view;
        // Debouncing drops a click that comes too soon after one it just handled, so a double tap
        // opens the image picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPortraitLayout();
            }
        });
        // Views without handlers are fetched and type-checked in one call, and a missing id or
        // wrong class throws with the quoted field name.
        target.nickname_et = Utils.findRequiredViewAsType(source, R.id.personal_nickname_content, "field 'nickname_et'", EditText.class);
        target.man_bt = Utils.findRequiredViewAsType(source, R.id.personal_sex_man, "field 'man_bt'", RadioButton.class);
        target.woman_bt = Utils.findRequiredViewAsType(source, R.id.personal_sex_woman, "field 'woman_bt'", RadioButton.class);
        // The birthday row, not its text view, receives the click that opens the date picker.
        view = Utils.findRequiredView(source, R.id.personal_birthday_layout, "field 'birthday_layout' and method 'onClickBirthday'");
        target.birthday_layout = Utils.castView(view, R.id.personal_birthday_layout, "field 'birthday_layout'", RelativeLayout.class);
        viewPersonalBirthdayLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBirthday();
            }
        });
        target.birthday_tv = Utils.findRequiredViewAsType(source, R.id.personal_birthday_content, "field 'birthday_tv'", TextView.class);
        // A click on the area row calls onClickAreaLayout, which shows the spinners.
        view = Utils.findRequiredView(source, R.id.personal_area_layout, "field 'area_layout' and method 'onClickAreaLayout'");
        target.area_layout = Utils.castView(view, R.id.personal_area_layout, "field 'area_layout'", RelativeLayout.class);
        viewPersonalAreaLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAreaLayout();
            }
        });
        target.area_tv = Utils.findRequiredViewAsType(source, R.id.personal_area_content, "field 'area_tv'", TextView.class);
        target.spinner_layout = Utils.findRequiredViewAsType(source, R.id.personal_spinner_layout, "field 'spinner_layout'", LinearLayout.class);
        // The spinners are only bound here; their selection listeners are attached later, in the
        // activity's fillCityList.
        target.province_sn = Utils.findRequiredViewAsType(source, R.id.personal_province, "field 'province_sn'", Spinner.class);
        target.city_sn = Utils.findRequiredViewAsType(source, R.id.personal_city, "field 'city_sn'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.personal_confirm, "field 'confirm_bt' and method 'onClickConfirm'");
        target.confirm_bt = Utils.castView(view, R.id.personal_confirm, "field 'confirm_bt'", Button.class);
        viewPersonalConfirm = view;
        // Confirm calls onClickConfirm, which still checks the nickname and the loaded info
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalCenterActivity target = this.target;
        // target is cleared before the fields, so a repeated unbind fails here instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.portrait_img = null;
        target.nickname_et = null;
        target.man_bt = null;
        target.woman_bt = null;
        target.birthday_layout = null;
        target.birthday_tv = null;
        target.area_layout = null;
        target.area_tv = null;
        target.spinner_layout = null;
        target.province_sn = null;
        target.city_sn = null;
        target.confirm_bt = null;

        // Listeners are removed through the kept views because the matching activity fields are
        // already null at this point.
        viewPersonalPortraitImg.setOnClickListener(null);
        viewPersonalPortraitImg = null;
        viewPersonalBirthdayLayout.setOnClickListener(null);
        viewPersonalBirthdayLayout = null;
        viewPersonalAreaLayout.setOnClickListener(null);
        viewPersonalAreaLayout = null;
        viewPersonalConfirm.setOnClickListener(null);
        viewPersonalConfirm = null;
    }
}
