/*
 * Hosts a tab strip over a swipeable pager: init gives the pager a MainTabFragmentAdapter, then
 * links the SmartTabLayout to the pager so the tabs follow its pages.
 */
package com.pelvavio.vring.fragment.main;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.pelvavio.vring.R;
import com.pelvavio.vring.adapter.MainTabFragmentAdapter;
import com.pelvavio.vring.base.fragment.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ReminderHomeFragment extends BaseFragment {

    private MainTabFragmentAdapter adapter;

    @BindView(R.id.viewpager)
    protected ViewPager viewPager;

    @BindView(R.id.tabs)
    protected SmartTabLayout tabLayout;

    @Override
    public void init() {

        // setViewPager builds the tabs from the pager's current adapter, so the adapter is set
        // first; the child fragment manager scopes the page fragments to this fragment.
        adapter = new MainTabFragmentAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);



    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_reminder_home;
    }
}
