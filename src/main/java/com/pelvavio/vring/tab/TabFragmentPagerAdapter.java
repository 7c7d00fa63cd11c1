/*
 * Supplies the tab pager's pages from one MainListEntity: page 0 is a RecommendFragment built from
 * the whole entity, and each later page is a TypeFragment named by the fixed type at the same
 * index.
 */
package com.pelvavio.vring.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.pelvavio.vring.entity.MainListEntity;
import com.pelvavio.vring.fragment.RecommendFragment;
import com.pelvavio.vring.fragment.TypeFragment;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    MainListEntity mainListEntity;

    public TabFragmentPagerAdapter(FragmentManager fm, MainListEntity mainListEntity) {
        super(fm);
        this.mainListEntity = mainListEntity;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new RecommendFragment(mainListEntity);
        }
        // The type at index 0 only titles the first tab, since position 0 never builds a
        // TypeFragment from it.
        return new TypeFragment(mainListEntity.getFixedTypeVOs().get(position).getTypeName());
    }

    @Override
    public int getCount() {
        return mainListEntity.getFixedTypeVOs().size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mainListEntity.getFixedTypeVOs().get(position).getTypeName();
    }
}
