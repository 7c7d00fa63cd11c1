/*
 * Drives the app's screens under Robolectric against the server's replies and checks what their
 * widgets do: the bottom bar and banner of one main screen, the ring home banner, the classify
 * list's paging and the timer wheels. Replies arrive on other threads, so await alternates idling
 * the paused main looper with real sleeps until a condition holds. showPage, drag and touch
 * imitate the user, and opened reads which screen a click started. Started intents queue up in the
 * shadow application, so tests clear or consume them in order before each click they check.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnefen.banner.AdPlayBanner;
import com.elnefen.commoncomponents.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.elnefen.commoncomponents.loadmore.LoadingFooter;
import com.elnefen.commoncomponents.loadmore.RecyclerViewStateUtils;
import com.elnefen.wheelview.widget.WheelView;
import com.jude.rollviewpager.RollPagerView;
import com.pelvavio.vring.activity.ActivityWithBadge;
import com.pelvavio.vring.activity.LoginActivity;
import com.pelvavio.vring.activity.MultimediaActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.activity.SelectTimerActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.ring.RingClassifyListActivity;
import com.pelvavio.vring.activity.ring.RingPreviewActivity;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.fragment.UserFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's widgets as its screens use them, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ScreenWidgetsTest {

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of 20 ms looper time plus a 20 ms real sleep, so a condition that never
        // holds fails with "timed out" after roughly ten seconds of wall time.
        for (int i = 0; i < 500; i++) {
            // idleFor advances the paused main looper's clock and runs every task that falls due,
            // including callbacks that background threads have posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
            // The looper's clock is simulated, so this real sleep is what gives the network
            // threads wall time to produce and post their reply.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /** The page the pager shows after it turns to position. */
    private static View showPage(ViewPager pager, int position) {
        // smoothScroll false jumps straight to the page, so after one idle the pager's scroll
        // offset already sits on it.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are not kept in position order and include offscreen neighbours, so the page on
        // show is the child whose left edge equals the scroll offset; pages lie side by side, so
        // only one can line up.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page on show");
    }

    /** The screen the last click opened. */
    private static String opened() {
        // Runs the work the click posted, which may be what starts the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the oldest queued intent, so callers clear the queue before
        // the click; with nothing queued this chain throws a NullPointerException.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    /** A finger drag of dy pixels from the middle of the view. */
    private static void drag(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(view, down, down, MotionEvent.ACTION_DOWN, x, y);
        // Ten moves 50 ms apart cover dy in equal tenths: for dy = -600 each step is 60 px up,
        // ending 600 px above the start at 500 ms.
        for (int step = 1; step <= 10; step++) {
            touch(view, down, down + step * 50, MotionEvent.ACTION_MOVE, x, y + dy * step / 10f);
        }
        // Repeats the end point 300 ms after the last step, so the final movement is still and the
        // release does not read as a fast fling.
        touch(view, down, down + 800, MotionEvent.ACTION_MOVE, x, y + dy);
        touch(view, down, down + 900, MotionEvent.ACTION_UP, x, y + dy);
        // A second of looper time lets any settling scroll the release started run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // One pointer, no meta state; every event of the gesture shares the same down time.
        MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The view is done with the event once dispatch returns, so it can go back to the pool.
        event.recycle();
    }

    @Test
    public void middleMainScreenBarSwitchesPagesAndBannerOpensByType() throws Exception {
        // Logs out first, so the centre button below acts for a guest and leads to the login
        // screen.
        UserDBManager.getInstance().exitLogin();
        ActivityWithBadge main = Robolectric.buildActivity(ActivityWithBadge.class).setup().get();
        main.findViewById(R.id.navigation_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tab shows the user frame holding a UserFragment; the first tab hides it again
        // as INVISIBLE, not GONE, and the frame no longer holds that fragment.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_user).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_user) instanceof UserFragment);
        main.findViewById(R.id.navigation_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.fl_user).getVisibility());
        assertFalse(main.getSupportFragmentManager().findFragmentById(R.id.fl_user) instanceof UserFragment);
        // Drops intents queued during setup, so opened() returns the one the centre button starts.
        shadowOf(app()).clearNextStartedActivities();
        main.findViewById(R.id.navigation_centre).performClick();
        assertEquals(LoginActivity.class.getName(), opened());

        // The server's five banners, in its order: type 2 (a video), 3 (a category), 4 (a web page),
        // 1 (the permission screen), 5 (another app).
        ViewPager pager = (ViewPager) ((RollPagerView) main.findViewById(R.id.banner_view)).getChildAt(0);
        // The pager gets its adapter only once the banner reply has arrived.
        await(() -> pager.getAdapter() != null);
        // Pages are taken as offsets from the current item, which need not be 0, so the test does
        // not depend on where the pager starts.
        int first = pager.getCurrentItem();
        showPage(pager, first).performClick();
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video banner passes its id as multimediaId.
        assertEquals(101, video.getIntExtra("multimediaId", -1));
        showPage(pager, first + 1).performClick();
        Intent category = shadowOf(app()).getNextStartedActivity();
        assertEquals(MultimediaActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("明星来电", category.getStringExtra("title"));
        // With five pages, first + 7 lands on 7 mod 5 = 2, the third banner (the web page), whose
        // link asks for the permission page with matching=default.
        showPage(pager, first + 7).performClick();
        Intent link = shadowOf(app()).getNextStartedActivity();
        assertEquals(com.pelvavio.vring.activity.LinkActivity.class.getName(), link.getComponent().getClassName());
        assertTrue(link.getStringExtra("linkUrl").endsWith("/api/permission/info.html?matching=default"));
        // first + 4 is the fifth banner, which starts a view intent on a market search instead of
        // an app screen.
        showPage(pager, first + 4).performClick();
        Intent store = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=ringtone", store.getDataString());
    }

    @Test
    public void ringHomeBannerShowsServerPagesAndOpensByType() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is looked up afresh each round because the layout may not hold it yet, and
        // its pager's adapter appears only with the server's reply.
        await(() -> main.findViewById(R.id.ring_home_banner) != null
                && ((ViewPager) ((AdPlayBanner) main.findViewById(R.id.ring_home_banner)).getChildAt(0)).getAdapter() != null);
        ViewPager pager = (ViewPager) ((AdPlayBanner) main.findViewById(R.id.ring_home_banner)).getChildAt(0);
        int first = pager.getCurrentItem();
        ImageView page = (ImageView) showPage(pager, first);
        // The page image loads asynchronously; the click is made only once it is set.
        await(() -> page.getDrawable() != null);
        // Clears intents left from setup so the next read is the banner's own.
        shadowOf(app()).clearNextStartedActivities();

        page.performClick();
        Intent video = shadowOf(app()).getNextStartedActivity();
        assertEquals(RingPreviewActivity.class.getName(), video.getComponent().getClassName());
        // The banner's id is the video it opens: the preview gets it from the server.
        RingPreviewActivity preview = Robolectric.buildActivity(RingPreviewActivity.class, video).setup().get();
        // The title arrives from the server, so the preview is polled until it shows.
        await(() -> "清晨闹钟小猫".equals(((TextView) preview.findViewById(R.id.video_title)).getText().toString()));
        // The second page opens the category list with its title and id 23 as extras.
        showPage(pager, first + 1).performClick();
        Intent classify = shadowOf(app()).getNextStartedActivity();
        assertEquals(RingClassifyListActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals("明星来电", classify.getStringExtra("classifyTitle"));
        assertEquals(23, classify.getIntExtra("classifyId", -1));
        // Turned on past the end, the banner comes round to the third page again.
        showPage(pager, first + 7).performClick();
        assertEquals(PermissionActivity.class.getName(), opened());
    }

    @Test
    public void classifyListScrolledToTheEndFollowsTheServersPaging() throws Exception {
        // Category 21 is opened directly, as a tap on its entry would, with the title it shows.
        Intent open = new Intent(app(), RingClassifyListActivity.class).putExtra("classifyId", 21)
                .putExtra("classifyTitle", "热门推荐");
        RingClassifyListActivity screen = Robolectric.buildActivity(RingClassifyListActivity.class, open).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.classify_list_recycler);
        // The adapter wraps an inner one with header and footer rows; counts are read from the
        // inner adapter so those rows are not counted.
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        // The first page the server sends holds five items.
        await(() -> adapter.getInnerAdapter().getItemCount() == 5);

        // Swiped to the end, the screen asks for page 2, which the server answers empty: the five stay
        // (a page 1 asked again would double them), without a footer, as they fit in one page.
        drag(list, -600);
        // A fixed half second of real and looper time instead of await: the expected outcome is
        // that nothing changes, so there is no condition to wait for.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(5, adapter.getInnerAdapter().getItemCount());
        assertEquals(0, adapter.getFooterViewsCount());
        // Normal means the footer shows neither loading nor an end marker.
        assertEquals(LoadingFooter.State.Normal, RecyclerViewStateUtils.getFooterViewState(list));
    }

    @Test
    public void timerWheelsSetTheTimeTheScreenReturns() throws Exception {
        // A bare activity to launch from, so SelectTimerActivity.startActivity can start the timer
        // screen for a result.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectTimerActivity.startActivity(caller);
        // The launch intent is read back from the caller's shadow and used to build the real
        // screen.
        Intent open = shadowOf(caller).getNextStartedActivityForResult().intent;
        SelectTimerActivity timer = Robolectric.buildActivity(SelectTimerActivity.class, open).setup().get();
        timer.findViewById(R.id.fast_ten_time).performClick();
        assertTrue(timer.findViewById(R.id.fast_ten_time).isSelected());
        // Lets any delayed work the quick pick posted run before the wheels are set by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        ((WheelView) timer.findViewById(R.id.date_wheelview)).setSelection(1);
        ((WheelView) timer.findViewById(R.id.hour_wheelview)).setSelection(7);
        WheelView minutes = (WheelView) timer.findViewById(R.id.minute_wheelview);
        // Starting the minutes at index 0 sets up the wrap checked below.
        minutes.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // One row down from "00": the minutes wrap round to "59"; the quick pick is no longer lit.
        int row = minutes.getChildAt(0).getHeight();
        // The drag is a measured row height plus 10 px, so it follows the row size the layout
        // produced rather than a fixed pixel count.
        drag(minutes, row + 10);
        assertEquals(59, minutes.getSelection());
        assertFalse(timer.findViewById(R.id.fast_ten_time).isSelected());

        // Confirming finishes the screen with RESULT_OK and the chosen time as extras.
        timer.findViewById(R.id.define_button).performClick();
        assertTrue(timer.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(timer).getResultCode());
        Intent chosen = shadowOf(timer).getResultIntent();
        // Date index 1, hour index 7 and minute 59 give "07:59"; the full selectTime below shows
        // date index 1 means the next day.
        assertEquals("07:59", chosen.getStringExtra("textTime"));
        // Tomorrow is built with Calendar and formatted yyyy-MM-dd in Locale.CHINA, then compared
        // with seconds fixed at 00.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + " 07:59:00",
                chosen.getStringExtra("selectTime"));
    }
}
