/*
 * Feeds a ViewPager banner from a list of AdPageInfo pages, mapping each virtual pager position
 * onto the list by modulo so that pages repeat in a cycle. Building and tearing down each page
 * view is handed to the AdBannerManager singleton, which also stores the play listener passed in
 * here. The adapter keeps no views of its own.
 */
package com.elnefen.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.elnefen.banner.manager.AdBannerManager;

import java.util.List;

public class ScrollerPagerAdapter extends PagerAdapter {
    private Context context;
    private List<AdPageInfo> pageInfos;

    public ScrollerPagerAdapter(Context context, List<AdPageInfo> pageInfos) {
        this.context = context;
        this.pageInfos = pageInfos;
    }

    @Override
    public int getCount() {
        if (pageInfos != null) {
            // A single page gives a count of 1 and an empty list a count of 0, so neither can scroll.
            // Otherwise a huge count lets the pager scroll almost without end.
            return pageInfos.size() <= 1 ? pageInfos.size() : Integer.MAX_VALUE;
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position is folded onto the list by modulo, and that index is also passed as the
        // page index. For example, with 3 pages position 7 maps to page 1. The null branch for an
        // empty list matches getCount returning 0 there.
        return pageInfos != null && pageInfos.size() > 0 ? AdBannerManager.getInstance().createItemView(container, context, pageInfos.get(position % pageInfos.size()), position % pageInfos.size()) : null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is left to the manager, with the same object that instantiateItem returned.
        AdBannerManager.getInstance().destroyItemView(container, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Matching is by identity, so it only works if createItemView returns the page view
        // itself.
        return view == object;
    }

    /**
     * The listener is stored on the shared manager instance, not on this adapter.
     */
    public void setAdPlayListener(AdPlayBanner.AdPlayListener listener) {
        AdBannerManager.getInstance().setAdPlayListener(listener);
    }
}
