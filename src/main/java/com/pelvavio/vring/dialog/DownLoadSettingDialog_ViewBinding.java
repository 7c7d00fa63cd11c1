/*
 * Connects DownLoadSettingDialog to its layout. It looks up each required view by id in a root
 * view, assigns the image and text views to the dialog's fields, and routes taps on the three
 * image buttons and the close text to onViewClicked. The clickable views are kept in their own
 * fields, so unbind can detach their listeners and clear the dialog's view fields.
 */
package com.pelvavio.vring.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class DownLoadSettingDialog_ViewBinding implements Unbinder {
    private DownLoadSettingDialog target;

    private View viewIvRing;
    private View viewIvWallpaper;
    private View viewIvLock;
    private View viewTvClose;

    @UiThread
    public DownLoadSettingDialog_ViewBinding(DownLoadSettingDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be in its window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownLoadSettingDialog_ViewBinding(final DownLoadSettingDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout. The description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_ring, "field 'mIvRing' and method 'onViewClicked'");
        target.mIvRing = Utils.castView(view, R.id.iv_ring, "field 'mIvRing'", ImageView.class);
        viewIvRing = view;
        // ButterKnife's debouncing listener drops a repeated tap until the previous one has been
        // handled on the main thread, so a double tap cannot start two downloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wallpaper, "field 'mIvWallpaper' and method 'onViewClicked'");
        target.mIvWallpaper = Utils.castView(view, R.id.iv_wallpaper, "field 'mIvWallpaper'", ImageView.class);
        viewIvWallpaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lock, "field 'mIvLock' and method 'onViewClicked'");
        target.mIvLock = Utils.castView(view, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
        viewIvLock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three labels are bound as fields only. They get no listener, so unbind does not need
        // to keep them.
        target.mTvSetRing = Utils.findRequiredViewAsType(source, R.id.tv_set_ring, "field 'mTvSetRing'", TextView.class);
        target.mTvSetWallpepar = Utils.findRequiredViewAsType(source, R.id.tv_set_wallpepar, "field 'mTvSetWallpepar'", TextView.class);
        target.mTvSetLockScreen = Utils.findRequiredViewAsType(source, R.id.tv_set_lock_screen, "field 'mTvSetLockScreen'", TextView.class);
        // The close control has no field on the dialog. Only the view is kept here, so its
        // listener can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        viewTvClose = view;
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
        DownLoadSettingDialog target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvRing = null;
        target.mIvWallpaper = null;
        target.mIvLock = null;
        target.mTvSetRing = null;
        target.mTvSetWallpepar = null;
        target.mTvSetLockScreen = null;

        // Removing the listeners stops the views from keeping the dialog reachable through the
        // anonymous listeners after unbind.
        viewIvRing.setOnClickListener(null);
        viewIvRing = null;
        viewIvWallpaper.setOnClickListener(null);
        viewIvWallpaper = null;
        viewIvLock.setOnClickListener(null);
        viewIvLock = null;
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
    }
}
