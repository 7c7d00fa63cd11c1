/*
 * Robolectric tests that drive four widgets through their public calls and check what they report
 * or produce: the ad banner's paging and click reports, the load-more footer of a header/footer
 * adapter on a grid, the wheel's selection after a drag, and the portrait clipper's output bitmap.
 * Each test builds its widget inside the fresh blank activity from setUp. Queued main-looper work
 * runs only when a test idles the looper, so each test idles after any step that posts layout,
 * timers or callbacks.
 */
package com.elnefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnefen.banner.AdPageInfo;
import com.elnefen.banner.AdPlayBanner;
import com.elnefen.commoncomponents.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.elnefen.commoncomponents.loadmore.HeaderSpanSizeLookup;
import com.elnefen.commoncomponents.loadmore.LoadingFooter;
import com.elnefen.commoncomponents.loadmore.RecyclerViewStateUtils;
import com.elnefen.commoncomponents.portrait.ClipImageLayout;
import com.elnefen.wheelview.adapter.SimpleWheelAdapter;
import com.elnefen.wheelview.widget.WheelView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the app's own widgets that its screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ElnefenWidgetsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views set as its content
        // are attached to a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs every main-looper task due at the current fake time without moving the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerTurnsByItselfAndReportsTheClickedPageInOrder() {
        AdPlayBanner banner = new AdPlayBanner(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        ArrayList<AdPageInfo> pages = new ArrayList<>();
        // The pages are given out of order (orders 2, 0, 1), so the expected clicks show that the
        // banner arranges them by order: A at position 0, B at 1, C at 2.
        String[] titles = {"C", "A", "B"};
        int[] orders = {2, 0, 1};
        for (int i = 0; i < 3; i++) {
            AdPageInfo page = new AdPageInfo(10 + i, titles[i], "", "http://127.0.0.1/" + titles[i]);
            page.setOrder(orders[i]);
            pages.add(page);
        }
        final List<String> clicks = new ArrayList<>();
        banner.setAutoPlay(true).setInterval(3000)
                .setOnPageClickListener(new AdPlayBanner.OnPageClickListener() {
                    @Override
                    public void onPageClick(AdPageInfo info, int position) {
                        clicks.add(info.getTitle() + position);
                    }
                })
                .setInfoList(pages).setUp();
        idle();
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        int first = pager.getCurrentItem();
        // Clicking the page on show reports A0, the first page by order.
        currentPage(pager).performClick();

        // Advancing the fake clock by exactly the 3000 ms interval fires one automatic turn, so
        // the item moves on by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(first + 1, pager.getCurrentItem());

        // Five steps on from the first item lands on position 2 in a loop of three pages (5 mod 3
        // = 2), so this click reports C2.
        pager.setCurrentItem(first + 5, false);
        idle();
        currentPage(pager).performClick();
        assertEquals("[A0, C2]", clicks.toString());
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager keeps neighbouring pages as children too; the one whose left edge equals
            // the scroll offset is the page filling the view.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on show");
    }

    @Test
    public void loadMoreFooterShowsOnlyForFullPagesAndFollowsTheState() {
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        TextAdapter inner = new TextAdapter(5);
        HeaderAndFooterRecyclerViewAdapter adapter = new HeaderAndFooterRecyclerViewAdapter(inner);
        list.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        HeaderSpanSizeLookup spans = new HeaderSpanSizeLookup(adapter, manager.getSpanCount());
        manager.setSpanSizeLookup(spans);
        list.setLayoutManager(manager);

        // With 5 items and a page size of 20 the list isn't full, so the Loading request adds no
        // footer and the state reads back as Normal.
        RecyclerViewStateUtils.setFooterViewState(activity, list, 20, LoadingFooter.State.Loading, null);
        assertEquals(5, adapter.getItemCount());
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(list));

        inner.count = 20;
        inner.notifyDataSetChanged();
        // Once the inner adapter holds a full page of 20, the same call appends a footer as item
        // 20 and sets Loading.
        RecyclerViewStateUtils.setFooterViewState(activity, list, 20, LoadingFooter.State.Loading, null);
        assertEquals(21, adapter.getItemCount());
        assertEquals(LoadingFooter.State.Loading, RecyclerViewStateUtils.getFooterViewState(list));
        // The lookup gives the footer all 3 spans so it fills a whole row, while an ordinary item
        // keeps 1.
        assertEquals(3, spans.getSpanSize(20));
        assertEquals(1, spans.getSpanSize(19));

        // The two-argument form only changes the state of the footer already there, and Normal
        // hides it.
        RecyclerViewStateUtils.setFooterViewState(list, LoadingFooter.State.Normal);
        assertEquals(View.GONE, adapter.getFooterView().getVisibility());
        RecyclerViewStateUtils.setFooterViewState(activity, list, 20, LoadingFooter.State.TheEnd, null);
        assertEquals(LoadingFooter.State.TheEnd, RecyclerViewStateUtils.getFooterViewState(list));
        assertEquals(View.VISIBLE, adapter.getFooterView().getVisibility());
        // A further state call with the footer present keeps the count at 21 rather than adding a
        // second footer.
        assertEquals(21, adapter.getItemCount());
    }

    private static class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * count is left writable so the test can grow the list and then call notifyDataSetChanged.
         */
        int count;

        TextAdapter(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("item " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    @Test
    public void wheelReportsTheItemItStopsAt() {
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        final List<String> selected = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            // Labels are zero-padded two-digit minutes, so position 3 reads 03.
            minutes.add(i < 10 ? "0" + i : "" + i);
        }
        wheel.setWheelAdapter(new SimpleWheelAdapter<String>(activity));
        wheel.setWheelData(minutes);
        wheel.setWheelSize(5);
        wheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                selected.add(position + "=" + o);
            }
        });
        wheel.setSelection(3);
        idle();
        // The selection is reported through the listener once the looper runs, giving exactly one
        // entry.
        assertEquals("[3=03]", selected.toString());

        // Drag up by two rows: the wheel stops two items further on.
        int rowHeight = wheel.getChildAt(0).getHeight();
        // The drag covers two row heights plus the touch slop, because movement up to the slop
        // only starts the drag and moves nothing.
        int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(wheel, down, down, MotionEvent.ACTION_DOWN, x, y);
        int distance = 2 * rowHeight + slop;
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 50 ms apart, each add a tenth of the distance.
            touch(wheel, down, down + step * 50, MotionEvent.ACTION_MOVE, x, y - distance * step / 10f);
        }
        // Holding still from 500 ms to 900 ms leaves no speed at release, so the wheel settles two
        // rows on rather than flinging further.
        touch(wheel, down, down + 800, MotionEvent.ACTION_MOVE, x, y - distance);
        touch(wheel, down, down + 900, MotionEvent.ACTION_UP, x, y - distance);
        idle();
        // Starting at 3 and moving two rows gives 5, which is reported as 5=05 after the earlier
        // entry.
        assertEquals(5, wheel.getSelection());
        assertEquals("[3=03, 5=05]", selected.toString());
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // A meta state of 0 means no modifier keys; each event is recycled once dispatched,
        // because obtain takes it from a shared pool.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void portraitClipCutsTheSquareUnderTheFrame() {
        ClipImageLayout clipLayout = new ClipImageLayout(activity);
        activity.setContentView(clipLayout);
        idle();
        // Left half red, right half blue; scaled to cover the square, its middle half is inside.
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        for (int px = 0; px < 400; px++) {
            for (int py = 0; py < 200; py++) {
                source.setPixel(px, py, px < 200 ? Color.RED : Color.BLUE);
            }
        }
        clipLayout.getZoomImageView().setImageBitmap(source);
        idle();

        Bitmap clipped = clipLayout.clip();
        assertNotNull(clipped);
        // The size may be one pixel off either way, to allow for rounding when the image is
        // scaled.
        assertTrue(clipped.getWidth() + "x" + clipped.getHeight(),
                Math.abs(clipped.getWidth() - 200) <= 1 && Math.abs(clipped.getHeight() - 200) <= 1);
        // The middle half of the source is x 100 to 300, with red up to 200 and blue beyond, so
        // the left of the crop is red and the right is blue. Sampling 5 px in keeps clear of the
        // edge pixels.
        assertEquals(Color.RED, clipped.getPixel(5, 100));
        assertEquals(Color.BLUE, clipped.getPixel(clipped.getWidth() - 5, 100));
    }
}
