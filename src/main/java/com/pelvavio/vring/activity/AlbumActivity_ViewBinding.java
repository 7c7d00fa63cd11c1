/*
 * Connects AlbumActivity's grid and title fields to views found under a root view and routes the
 * close button to onViewClicked; unbind later undoes all of it.
 */
package com.pelvavio.vring.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class AlbumActivity_ViewBinding implements Unbinder {
    private AlbumActivity target;

    private View viewIvClose;

    @UiThread
    public AlbumActivity_ViewBinding(AlbumActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // AlbumActivity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of another type, rather
        // than leaving the field null.
        target.mRvHavedownload = Utils.findRequiredViewAsType(source, R.id.rv_havedownload, "field 'mRvHavedownload'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvHavedownload = null;
        target.tvTitle = null;

        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
