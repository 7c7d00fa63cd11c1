/*
 * Shows an endless pager of AdPageInfo pages with a row of points over its bottom centre and turns
 * it one page forward every interval while playing. setInfoList replaces the page list with a
 * sorted copy, and setUp installs a new adapter, positions the pager on page 0, builds one point
 * per page and starts the timer. A page-change listener recolours the points, and the turnPage
 * runnable keeps re-posting itself until playing is cleared. Touches pause the timer, and
 * detaching stops it. The indicator type takes effect only at the next setUp; point colours take
 * effect at the next repaint of the points.
 */
package com.elnefen.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Advertising banner: pages of AdPageInfo (images loaded with Glide) in an endless pager that can
 * turn by itself every interval, a row of points marking the current page, and a click listener
 * told which page was clicked. Configure with the setters, then give the pages with setInfoList
 * and start with setUp.
 */
public class AdPlayBanner extends RelativeLayout {

    public enum ImageLoaderType {
        GLIDE
    }

    public enum IndicatorType {
        /** A point per page at the bottom centre. */
        POINT_INDICATOR
    }

    /** Told by the page views which page was clicked. */
    public interface AdPlayListener {
        void onPageClick(AdPageInfo info, int position);
    }

    public interface OnPageClickListener {
        /** position is the page's index in the list given to setInfoList, ordered by AdPageInfo.order. */
        void onPageClick(AdPageInfo info, int position);
    }

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    private ImageLoaderType imageLoaderType = ImageLoaderType.GLIDE;
    private IndicatorType indicatorType = IndicatorType.POINT_INDICATOR;
    private boolean autoPlay = true;
    /**
     * Read at every post, so a new value applies from the next scheduled turn.
     */
    private int interval = 3000;
    /**
     * ARGB colours, read by showPoint each time it repaints the points.
     */
    private int pointNormalColor = 0x88FFFFFF;
    private int pointSelectedColor = 0xFFFFFFFF;
    private int pointBorderColor = 0x00000000;
    private OnPageClickListener onPageClickListener;
    /**
     * Replaced, never changed in place, by setInfoList; its size drives paging, points and
     * playing.
     */
    private ArrayList<AdPageInfo> infoList = new ArrayList<>();
    /**
     * Set only by startPlay, when autoPlay is on and there are at least two pages; stopPlay clears
     * it.
     */
    private boolean playing;

    /**
     * Smooth-scrolls one item forward and re-posts itself, forming a chain; it checks the flag and
     * size again so the chain ends once playing stops or the list drops to one page.
     */
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (playing && infoList.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, interval);
            }
        }
    };

    public AdPlayBanner(Context context) {
        this(context, null);
    }

    public AdPlayBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdPlayBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        // A generated id cannot clash with the ids of other views in the layout.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        pointLayout.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(pointLayout, pointParams);
        // Fires on every selection, manual or timed, so the points always follow the pager.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPoint(position);
            }
        });
    }

    public AdPlayBanner setImageLoadType(ImageLoaderType type) {
        this.imageLoaderType = type;
        return this;
    }

    public AdPlayBanner setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public AdPlayBanner setIndicatorType(IndicatorType type) {
        this.indicatorType = type;
        return this;
    }

    /** Colours of the points: other pages, the current page, and the ring around each point. */
    public AdPlayBanner setIndicatorColor(int normalColor, int selectedColor, int borderColor) {
        this.pointNormalColor = normalColor;
        this.pointSelectedColor = selectedColor;
        this.pointBorderColor = borderColor;
        return this;
    }

    /** Time in milliseconds between automatic page turns. */
    public AdPlayBanner setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Colour behind the images. */
    public AdPlayBanner setBannerBackground(int color) {
        setBackgroundColor(color);
        return this;
    }

    public AdPlayBanner setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    public AdPlayBanner setInfoList(ArrayList<AdPageInfo> list) {
        // A copy, so later changes to the caller's list do not reach the banner; null gives an
        // empty banner without points or timer.
        infoList = list != null ? new ArrayList<>(list) : new ArrayList<AdPageInfo>();
        Collections.sort(infoList, new Comparator<AdPageInfo>() {
            @Override
            public int compare(AdPageInfo a, AdPageInfo b) {
                // Ascending by order; Collections.sort is stable, so pages with equal order keep
                // the order they were given in.
                return a.getOrder() < b.getOrder() ? -1 : (a.getOrder() == b.getOrder() ? 0 : 1);
            }
        });
        return this;
    }

    /** Shows the pages given with setInfoList, from the first, and starts turning them. */
    public AdPlayBanner setUp() {
        // Clears any pending turn first, so it cannot scroll the new adapter on the old timing.
        stopPlay();
        ScrollerPagerAdapter adapter = new ScrollerPagerAdapter(getContext(), infoList);
        adapter.setAdPlayListener(new AdPlayListener() {
            @Override
            public void onPageClick(AdPageInfo info, int position) {
                if (onPageClickListener != null) {
                    onPageClickListener.onPageClick(info, position);
                }
            }
        });
        viewPager.setAdapter(adapter);
        int size = infoList.size();
        if (size > 1) {
            // The adapter repeats the pages almost endlessly; start in the middle, on page 0.
            int middle = Integer.MAX_VALUE / 2;
            // Rounds the middle down to a multiple of size, so position modulo size is 0: with 5
            // pages, 1073741823 % 5 is 3, giving 1073741820. With 0 or 1 page the pager stays at
            // item 0.
            viewPager.setCurrentItem(middle - middle % size, false);
        }
        buildPoints();
        // buildPoints leaves the new points uncoloured, so they are coloured here for the starting
        // position.
        showPoint(viewPager.getCurrentItem());
        startPlay();
        return this;
    }

    private void buildPoints() {
        pointLayout.removeAllViews();
        int size = infoList.size();
        // The points are still built when hidden, so showPoint can always index them.
        pointLayout.setVisibility(indicatorType == IndicatorType.POINT_INDICATOR && size > 1 ? VISIBLE : GONE);
        for (int i = 0; i < size; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            pointLayout.addView(point, params);
        }
    }

    private void showPoint(int pagerPosition) {
        int size = infoList.size();
        if (size == 0) {
            return;
        }
        // Maps a pager position to a page index; for example, 5 pages and position 1073741822 give
        // page 2.
        int current = pagerPosition % size;
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? pointSelectedColor : pointNormalColor);
            // Half a dp, rounded down but at least 1 px; at density 3, dp(1) is 3, so the stroke
            // is 1 px.
            dot.setStroke(Math.max(1, dp(1) / 2), pointBorderColor);
            pointLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void startPlay() {
        removeCallbacks(turnPage);
        // Cancelling first means repeated starts, one per ACTION_UP, never queue two chains; each
        // start waits a full interval.
        playing = autoPlay && infoList.size() > 1;
        if (playing) {
            postDelayed(turnPage, interval);
        }
    }

    private void stopPlay() {
        playing = false;
        removeCallbacks(turnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No automatic turn while a finger is on the banner.
        int action = ev.getActionMasked();
        // Dispatch sees the touch before the pager does, so the timer pauses for the whole
        // gesture.
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before setUp has installed an adapter, there is nothing to play.
        if (viewPager.getAdapter() != null) {
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the posted turn, so the chain does not keep running for a banner that is off the
        // window.
        stopPlay();
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        // Truncates to whole pixels; 8 dp at density 2.75 gives 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
