/*
 * Connects UserFragment's annotated fields to views in the inflated layout and routes their clicks
 * to the fragment's handler methods. The constructor looks up each required view, stores it into
 * the fragment field and attaches a debounced click listener where a handler exists. tv_name,
 * tv_load, tv_like and tv_diy all call onViewClicked(View), which switches on the view id. unbind
 * clears every field and listener once and marks the binding as used by nulling target.
 */
package com.pelvavio.vring.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private UserFragment target;

    /**
     * Views that received listeners, kept so unbind can detach those listeners.
     */
    private View tvNameView;
    private View ivPortraitView;
    private View tvLoadView;
    private View tvLikeView;
    private View tvDiyView;
    private View ivPreviewView;

    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // A missing required view throws, with the quoted description naming the field and method
        // involved.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName' and method 'onViewClicked'");
        target.mTvName = Utils.castView(view, R.id.tv_name, "field 'mTvName'", TextView.class);
        tvNameView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so a double tap
        // does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPresentRing = Utils.findRequiredViewAsType(source, R.id.tv_present_ring, "field 'mTvPresentRing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'mIvPortrait' and method 'onPortraitClicked'");
        target.mIvPortrait = Utils.castView(view, R.id.iv_portrait, "field 'mIvPortrait'", ImageView.class);
        ivPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPortraitClicked();
            }
        });
        target.mTvIsbinding = Utils.findRequiredViewAsType(source, R.id.tv_isbinding, "field 'mTvIsbinding'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_load, "field 'mTvLoad' and method 'onViewClicked'");
        target.mTvLoad = Utils.castView(view, R.id.tv_load, "field 'mTvLoad'", TextView.class);
        tvLoadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'mTvLike' and method 'onViewClicked'");
        target.mTvLike = Utils.castView(view, R.id.tv_like, "field 'mTvLike'", TextView.class);
        tvLikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_diy, "field 'mTvDiy' and method 'onViewClicked'");
        target.mTvDiy = Utils.castView(view, R.id.tv_diy, "field 'mTvDiy'", TextView.class);
        tvDiyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvSetList = Utils.findRequiredViewAsType(source, R.id.rv_set_list, "field 'mRvSetList'", RecyclerView.class);
        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
        // iv_preview has no field; it only gets a listener that calls the no-argument
        // onViewClicked overload.
        view = Utils.findRequiredView(source, R.id.iv_preview, "method 'onViewClicked'");
        ivPreviewView = view;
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
        UserFragment target = this.target;
        // A second unbind fails here because target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed;
        // UserFragment's like callback checks mTvLike for this reason.
        target.mTvName = null;
        target.mTvPresentRing = null;
        target.mIvPortrait = null;
        target.mTvIsbinding = null;
        target.mTvLoad = null;
        target.mTvLike = null;
        target.mTvDiy = null;
        target.mRvSetList = null;
        target.mLlMenu = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the fragment.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        ivPortraitView.setOnClickListener(null);
        ivPortraitView = null;
        tvLoadView.setOnClickListener(null);
        tvLoadView = null;
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;
        tvDiyView.setOnClickListener(null);
        tvDiyView = null;
        ivPreviewView.setOnClickListener(null);
        ivPreviewView = null;
    }
}
