// Stand-in for com.jude:rollviewpager (not served on Maven Central): a PagerAdapter that repeats the
// subclass's real items many times over, so RollPagerView can page on in either direction, and
// forwards taps on an item to the RollPagerView's OnItemClickListener.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    /** How many times the real items are repeated; kept moderate so ViewPager's float offsets stay exact. */
    private static final int LOOPS = 400;

    private final RollPagerView rollView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        rollView = viewPager;
    }

    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * LOOPS;
    }

    /** A pager position in the middle of the loop that shows real item 0. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (LOOPS / 2);
    }

    public int toRealPosition(int position) {
        int real = getRealCount();
        return real <= 0 ? 0 : position % real;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = toRealPosition(position);
        View view = getView(container, realPosition);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rollView.onItemClicked(realPosition);
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
