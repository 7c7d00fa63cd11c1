// Stand-in for com.jude:rollviewpager (not served on Maven Central): a banner that pages through a
// LoopPagerAdapter in an endless loop, rolls on by itself every few seconds, shows a point hint
// view at the bottom and reports taps on an item. Built on the support ViewPager.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

/**
 * Automatic rolling runs on rollTask posted to this view: scheduleRoll() drops any pending run and
 * posts a new one 4 s later unless paused, touched, or the adapter has fewer than two pages. A
 * touch-down cancels it and a lift or cancel reschedules it. Past the adapter's last page, a
 * LoopPagerAdapter is sent back to its start position without animation. Each page change sets the
 * hint view to the real item index.
 */
public class RollPagerView extends RelativeLayout {
    private static final long ROLL_DELAY_MS = 4000;

    private final ViewPager pager;
    private ColorPointHintView hintView;
    private OnItemClickListener itemClickListener;
    private boolean paused;
    private boolean touching;

    private final Runnable rollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = pager.getCurrentItem() + 1;
                if (next >= adapter.getCount() && adapter instanceof LoopPagerAdapter) {
                    pager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
                } else {
                    pager.setCurrentItem(next, true);
                }
            }
            scheduleRoll();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                PagerAdapter adapter = pager.getAdapter();
                if (hintView != null && adapter instanceof LoopPagerAdapter) {
                    hintView.setCurrent(((LoopPagerAdapter) adapter).toRealPosition(position));
                }
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        if (adapter instanceof LoopPagerAdapter) {
            LoopPagerAdapter loop = (LoopPagerAdapter) adapter;
            pager.setCurrentItem(loop.getStartPosition(), false);
            if (hintView != null) {
                hintView.initView(loop.getRealCount());
                hintView.setCurrent(0);
            }
        }
        scheduleRoll();
    }

    public void setHintView(ColorPointHintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = hint;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(hint, lp);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            LoopPagerAdapter loop = (LoopPagerAdapter) adapter;
            hint.initView(loop.getRealCount());
            hint.setCurrent(loop.toRealPosition(pager.getCurrentItem()));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Stops rolling; the pages can still be swiped by hand. */
    public void pause() {
        paused = true;
        removeCallbacks(rollTask);
    }

    /** Called by LoopPagerAdapter when one of its item views is tapped. */
    public void onItemClicked(int realPosition) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(realPosition);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            removeCallbacks(rollTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleRoll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleRoll();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollTask);
        super.onDetachedFromWindow();
    }

    private void scheduleRoll() {
        removeCallbacks(rollTask);
        PagerAdapter adapter = pager.getAdapter();
        if (!paused && !touching && adapter != null && adapter.getCount() > 1) {
            postDelayed(rollTask, ROLL_DELAY_MS);
        }
    }
}
