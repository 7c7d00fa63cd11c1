/*
 * Connects PrepareSendActivity's annotated fields and click handlers to views found under a source
 * view, by default the window's decor view. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the target. For the six clickable views it
 * installs a debouncing listener that forwards the click to the matching activity method. It keeps
 * references to those views so unbind can remove their listeners; unbind also nulls every bound
 * field on the target and may run only once.
 */
package com.pelvavio.vring.activity.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvavio.vring.R;

public class PrepareSendActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private PrepareSendActivity target;

    /**
     * Kept only so that unbind can detach the click listener from each view.
     */
    private View sendView;
    private View selectUserView;
    private View selectTimeView;
    private View backView;
    private View preFabView;
    private View selectTrackView;

    @UiThread
    public PrepareSendActivity_ViewBinding(PrepareSendActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PrepareSendActivity_ViewBinding(final PrepareSendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // string names the field in that error message.
        target.selectUser = Utils.findRequiredViewAsType(source, R.id.select_user, "field 'selectUser'", TextView.class);
        target.selectUserImage = Utils.findRequiredViewAsType(source, R.id.select_user_image, "field 'selectUserImage'", SimpleDraweeView.class);
        target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", ImageView.class);
        target.all_time = Utils.findRequiredViewAsType(source, R.id.all_time, "field 'all_time'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.select_track_img = Utils.findRequiredViewAsType(source, R.id.select_track_img, "field 'select_track_img'", ImageView.class);
        target.select_track_text = Utils.findRequiredViewAsType(source, R.id.select_track_text, "field 'select_track_text'", TextView.class);
        // ll_send is both a bound field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ll_send, "field 'll_send' and method 'send'");
        target.ll_send = Utils.castView(view, R.id.ll_send, "field 'll_send'", TextView.class);
        sendView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // send() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.send();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_user, "method 'selectUser'");
        selectUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectUser();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_time, "method 'selectTime'");
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.action_back, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.pre_fab, "method 'preVideo'");
        preFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.preVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_track, "method 'switchTrack'");
        selectTrackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // switchTrack is the only handler here that receives the clicked view.
                target.switchTrack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PrepareSendActivity target = this.target;
        // A second unbind fails at once instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why PrepareSendActivity checks
        // ll_send for null before using it.
        target.selectUser = null;
        target.selectUserImage = null;
        target.send_time = null;
        target.all_time = null;
        target.appBarLayout = null;
        target.select_track_img = null;
        target.select_track_text = null;
        target.ll_send = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the target.
        sendView.setOnClickListener(null);
        sendView = null;
        selectUserView.setOnClickListener(null);
        selectUserView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        backView.setOnClickListener(null);
        backView = null;
        preFabView.setOnClickListener(null);
        preFabView = null;
        selectTrackView.setOnClickListener(null);
        selectTrackView = null;
    }
}
