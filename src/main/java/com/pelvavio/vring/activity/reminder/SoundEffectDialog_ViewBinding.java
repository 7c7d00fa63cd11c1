/*
 * Connects SoundEffectDialog's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id and stores it on the target. For each clickable view it keeps a
 * reference and attaches a debouncing listener that forwards to btnClick, cancel or sendButton.
 * unbind reverses this by nulling the target's view fields, detaching each stored listener and
 * clearing the references, and it may run only once.
 */
package com.pelvavio.vring.activity.reminder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;

public class SoundEffectDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * cleared.
   */
  private SoundEffectDialog target;

  /**
   * Kept only so that unbind can detach this view's click listener; the same holds for the other
   * view fields below.
   */
  private View viewEffectYuanyin;

  private View viewEffectDashu;

  private View viewEffectJingsong;

  private View viewEffectLuoli;

  private View viewEffectKongling;

  private View viewEffectGaoguai;

  private View viewCancelButton;

  private View viewOkButton;

  /**
   * Binds against the window's decor view, so setContentView must already have run;
   * SoundEffectDialog calls ButterKnife.bind after setContentView.
   */
  @UiThread
  public SoundEffectDialog_ViewBinding(SoundEffectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundEffectDialog_ViewBinding(final SoundEffectDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.effect_yuanyin, "field 'effect_yuanyin' and method 'btnClick'");
    target.effect_yuanyin = Utils.castView(view, R.id.effect_yuanyin, "field 'effect_yuanyin'", ImageView.class);
    viewEffectYuanyin = view;
    // DebouncingOnClickListener drops rapid repeated taps. It passes on the clicked view so that
    // btnClick can tell the six buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effect_dashu, "field 'effect_dashu' and method 'btnClick'");
    target.effect_dashu = Utils.castView(view, R.id.effect_dashu, "field 'effect_dashu'", ImageView.class);
    viewEffectDashu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effect_jingsong, "field 'effect_jingsong' and method 'btnClick'");
    target.effect_jingsong = Utils.castView(view, R.id.effect_jingsong, "field 'effect_jingsong'", ImageView.class);
    viewEffectJingsong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effect_luoli, "field 'effect_luoli' and method 'btnClick'");
    target.effect_luoli = Utils.castView(view, R.id.effect_luoli, "field 'effect_luoli'", ImageView.class);
    viewEffectLuoli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effect_kongling, "field 'effect_kongling' and method 'btnClick'");
    target.effect_kongling = Utils.castView(view, R.id.effect_kongling, "field 'effect_kongling'", ImageView.class);
    viewEffectKongling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.effect_gaoguai, "field 'effect_gaoguai' and method 'btnClick'");
    target.effect_gaoguai = Utils.castView(view, R.id.effect_gaoguai, "field 'effect_gaoguai'", ImageView.class);
    viewEffectGaoguai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    // These four views get fields but no listeners, so no reference is kept for unbind.
    target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", TextView.class);
    target.userFaceImage = Utils.findRequiredViewAsType(source, R.id.user_face_image, "field 'userFaceImage'", SimpleDraweeView.class);
    target.question_group = Utils.findRequiredViewAsType(source, R.id.question_group, "field 'question_group'", ConstraintLayout.class);
    target.user_nick_name = Utils.findRequiredViewAsType(source, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    // The cancel and OK buttons get listeners but no fields on the target.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_button, "method 'sendButton'");
    viewOkButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendButton();
      }
    });
  }

  /**
   * Subclasses that override this must call super, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    SoundEffectDialog target = this.target;
    // A second call throws IllegalStateException instead of acting on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the check above fails on any later call.
    this.target = null;

    target.effect_yuanyin = null;
    target.effect_dashu = null;
    target.effect_jingsong = null;
    target.effect_luoli = null;
    target.effect_kongling = null;
    target.effect_gaoguai = null;
    target.question_title = null;
    target.userFaceImage = null;
    target.question_group = null;
    target.user_nick_name = null;

    // Removing the listeners from the saved views stops them from reaching the released target.
    viewEffectYuanyin.setOnClickListener(null);
    viewEffectYuanyin = null;
    viewEffectDashu.setOnClickListener(null);
    viewEffectDashu = null;
    viewEffectJingsong.setOnClickListener(null);
    viewEffectJingsong = null;
    viewEffectLuoli.setOnClickListener(null);
    viewEffectLuoli = null;
    viewEffectKongling.setOnClickListener(null);
    viewEffectKongling = null;
    viewEffectGaoguai.setOnClickListener(null);
    viewEffectGaoguai = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
  }
}
