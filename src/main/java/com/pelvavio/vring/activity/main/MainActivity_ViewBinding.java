/*
 * Wires a MainActivity's views into its fields and later detaches them. The constructor looks up
 * each view by id under a source root, casts it to its field's type and stores it in the activity.
 * The cue-message icon also gets a debouncing click listener that calls openCueMessage. That view
 * is kept in viewActionCueMessage so unbind can remove the listener. unbind nulls every bound
 * field and clears that listener, and it may run only once.
 */
package com.pelvavio.vring.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvavio.vring.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a null here means the bindings were already cleared.
     */
    private MainActivity target;

    private View viewActionCueMessage;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so each id is searched for across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that error.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.root_drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", SmartTabLayout.class);
        // Fetched as a plain View first because the same instance feeds both the cueMessage field
        // and the click handler, so the description names both.
        view = Utils.findRequiredView(source, R.id.action_cue_message, "field 'cueMessage' and method 'openCueMessage'");
        target.cueMessage = Utils.castView(view, R.id.action_cue_message, "field 'cueMessage'", ImageView.class);
        viewActionCueMessage = view;
        // Debouncing drops a click that follows another too closely, so a rapid double tap calls
        // openCueMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openCueMessage();
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.toAskBtn = Utils.findRequiredViewAsType(source, R.id.to_ask_tab, "field 'toAskBtn'", TextView.class);
        target.callTabBtn = Utils.findRequiredViewAsType(source, R.id.call_tab, "field 'callTabBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a second unbind, because target is nulled on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDrawerLayout = null;
        target.mNavigationView = null;
        target.mToolbar = null;
        target.mTabLayout = null;
        target.cueMessage = null;
        target.mViewPager = null;
        target.appBarLayout = null;
        target.toAskBtn = null;
        target.callTabBtn = null;

        // The listener is removed through the kept view because the activity's cueMessage field
        // was nulled just above.
        viewActionCueMessage.setOnClickListener(null);
        viewActionCueMessage = null;
    }
}
