/*
 * Keeps two parallel lists that addFragments extends together, so page i takes its fragment and
 * its tab title from index i of each. Every call appends after the earlier pages and notifies the
 * pager. Both lists passed in need the same length, or getPageTitle reads past the end of the
 * titles for the extra pages.
 */
package com.pelvavio.vring.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per subscription tab; titles[i] is the tab text of fragments[i].
 */
public class SelectVideoFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public SelectVideoFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragments(List<Fragment> fragments, List<String> titles) {
        this.fragments.addAll(fragments);
        this.titles.addAll(titles);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
