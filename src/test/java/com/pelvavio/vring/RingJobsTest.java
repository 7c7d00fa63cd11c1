/*
 * Exercises the ring-video screens, the ring home fragment, the local ring store and the
 * incoming-call window under Robolectric, against a local HTTP server on the vring.port port.
 * Before each test, every clip plays for 3 s, the user is logged out and every RingDBManager row
 * is deleted from Realm, so each test starts with an empty store and no login. Helpers log a user
 * in, save ring rows, read a video's record from the server, lay out and tap views, and await a
 * condition while advancing the main looper's clock. Screens are opened from hand-made Intents or
 * from the Intent the previous screen started.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elnefen.commoncomponents.loadmore.HeaderAndFooterRecyclerViewAdapter;
import com.pelvavio.vring.activity.ring.RingClassifyListActivity;
import com.pelvavio.vring.activity.ring.RingLocalListActivity;
import com.pelvavio.vring.activity.ring.RingPreviewActivity;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.fragment.RingHomeFragment;
import com.pelvavio.vring.service.accept.AcceptService;
import com.pelvavio.vring.service.notification.SystemNotificationService;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;


/** The current version's ring jobs against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RingJobsTest {

    @Before
    public void emptyStore() {
        // Every clip "plays" for 3 s in the host's media player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Logs out, so tests that like or set rings start with no user unless they call login.
        UserDBManager.getInstance().exitLogin();
        Realm realm = Realm.getDefaultInstance();
        // Realm requires writes inside a transaction, and closing the instance afterward releases
        // this thread's reference.
        realm.executeTransaction(r -> r.where(RingDBManager.class).findAll().deleteAllFromRealm());
        realm.close();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        // Tries up to 500 times. Each try advances the looper clock 20 ms, which also runs delayed
        // posts that come due, then sleeps 20 ms; the wait lasts about 10 s of real time at most.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The ring video as the server describes it to userId. */
    private static JsonObject serverVideo(int id, int userId) throws Exception {
        // The query carries the video id and the user id, so per-user fields such as likeState
        // describe that user.
        String port = System.getProperty("vring.port");
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/api/multimedia/call/info?multimediaId=" + id
                + "&userId=" + userId).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The \A delimiter makes the Scanner return the whole stream as one token.
            return JsonParser.parseString(s.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonObject("result");
        }
    }

    private static void login(int userId) {
        LocalUser user = new LocalUser();
        user.setUserId(userId);
        // The phone number is 1000000000 followed by the id, so user 1 gets 10000000001.
        user.setUserPhoneNumber("1000000000" + userId);
        UserDBManager.getInstance().updateUserLocalData(user);
    }

    /** The phone's contacts as a table that answers the app's own selection: Anna, stored without a country code. */
    public static class Contacts extends OldVersionTest.PhoneData {
        /**
         * An in-memory SQLite database, since create(null) opens no file, holds the contact table.
         */
        private final SQLiteDatabase table = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            table.execSQL("create table data (display_name text, data1 text)");
            table.execSQL("insert into data values ('Anna', '13800000000')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Passes the app's own selection and arguments to SQLite, so the app's matching rule
            // decides whether a number is found.
            return table.query("data", null, selection, args, null, null, order);
        }
    }

    private static RingDBManager saveRing(int id, String title) {
        // The row's local paths point under /sdcard/Begin/ring; this helper never writes files
        // there.
        RingDBManager ring = new RingDBManager(id, title, title, id + ".mp4", "http://x/" + id + ".mp4", 720, 1280, title,
                id + ".mp3", "http://x/" + id + ".mp3", "", "", "", "/sdcard/Begin/ring/video/" + id + ".mp4",
                "/sdcard/Begin/ring/audio/" + id + ".mp3", "");
        ring.saveRingInfo();
        return ring;
    }

    @Test
    public void ringHomeListIsFilledFromTheServer() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RingHomeFragment home = new RingHomeFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView list = (RecyclerView) home.getView().findViewById(R.id.ring_home_recycler);
        // Header row plus the server's three classify rows (each with its videos).
        await(() -> list.getAdapter().getItemCount() == 4);
        // The default ring is stored on first show and heads "my rings".
        RecyclerView mine = (RecyclerView) home.getView().findViewById(R.id.ring_home_my_recycler);
        // The count is read at once, without waiting for the network.
        assertEquals(2, mine.getAdapter().getItemCount());

        // "See all" of the first classify opens its paged list, filled from the server.
        layout(host.getWindow().getDecorView());
        // Position 1 holds the first classify row, position 0 being the header.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("热门推荐", text(first, R.id.classify_type_name));
        first.findViewById(R.id.classify_check_all).performClick();
        Intent all = shadowOf(host).getNextStartedActivity();
        // The classify id the "see all" click passes must be 21, the id of the first classify row.
        assertEquals(21, all.getIntExtra("classifyId", -1));
        RingClassifyListActivity classify = Robolectric.buildActivity(RingClassifyListActivity.class, all).setup().get();
        RecyclerView videos = (RecyclerView) classify.findViewById(R.id.classify_list_recycler);
        // The adapter wraps the real one with header and footer rows, so the inner adapter's
        // count, 5, is the number of videos loaded.
        await(() -> ((HeaderAndFooterRecyclerViewAdapter) videos.getAdapter()).getInnerAdapter().getItemCount() == 5);
    }

    @Test
    public void previewLikeChangesTheCountOnTheServer() throws Exception {
        login(1);
        // The like count is taken from the server before the screen opens, so the expected values
        // are before and before + 1.
        int before = serverVideo(103, 1).get("likeTotal").getAsInt();
        Intent open = new Intent(app(), RingPreviewActivity.class).putExtra("fromList", false).putExtra("multimediaId", 103);
        RingPreviewActivity preview = Robolectric.buildActivity(RingPreviewActivity.class, open).setup().get();
        View root = preview.getWindow().getDecorView();
        // The title appears only once the video's info arrives, so the buttons are not used before
        // then.
        await(() -> text(root, R.id.video_title).equals("狗狗接电话"));
        assertEquals(String.valueOf(before), text(root, R.id.like_number));

        root.findViewById(R.id.like_button).performClick();
        // The screen count is awaited first. Then the server is read to confirm that both the
        // total and user 1's likeState changed.
        await(() -> text(root, R.id.like_number).equals(String.valueOf(before + 1)));
        JsonObject after = serverVideo(103, 1);
        assertEquals(before + 1, after.get("likeTotal").getAsInt());
        assertEquals(1, after.get("likeState").getAsInt());
    }

    @Test
    public void previewLikeWithoutLoginSendsNothing() throws Exception {
        // The count is read for user 1 although no one is logged in, because emptyStore logged
        // out.
        int before = serverVideo(104, 1).get("likeTotal").getAsInt();
        Intent open = new Intent(app(), RingPreviewActivity.class).putExtra("fromList", false).putExtra("multimediaId", 104);
        RingPreviewActivity preview = Robolectric.buildActivity(RingPreviewActivity.class, open).setup().get();
        View root = preview.getWindow().getDecorView();
        await(() -> text(root, R.id.video_title).equals("外卖到了"));
        root.findViewById(R.id.like_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no login the like click opens the login screen instead of calling the server.
        assertEquals("com.pelvavio.vring.activity.login.LoginActivity",
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The server's total for 104 is the same as before the click.
        assertEquals(before, serverVideo(104, 1).get("likeTotal").getAsInt());
    }

    @Test
    public void setAsRingStoresFilesRowAndId() throws Exception {
        // setTotal is read before the set so the increase by one can be checked.
        int sets = serverVideo(105, -1).get("setTotal").getAsInt();
        Intent open = new Intent(app(), RingPreviewActivity.class).putExtra("fromList", false).putExtra("multimediaId", 105);
        RingPreviewActivity preview = Robolectric.buildActivity(RingPreviewActivity.class, open).setup().get();
        View root = preview.getWindow().getDecorView();
        await(() -> text(root, R.id.video_title).equals("经典台词来电"));
        root.findViewById(R.id.set_icon).performClick();

        // The three downloads the preview started, run as the system would run them.
        int started = 0;
        // Each service is instantiated from the class named in its Intent, so the loop runs
        // whichever download services the preview started.
        for (Intent service; (service = shadowOf(app()).getNextStartedService()) != null; started++) {
            Class<?> cls = Class.forName(service.getComponent().getClassName());
            Robolectric.buildService(cls.asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
        }
        // Exactly three downloads must be started by one set click.
        assertEquals(3, started);
        await(() -> text(root, R.id.set_text).equals("当前来电"));
        assertEquals(String.valueOf(sets + 1), text(root, R.id.video_set_number));
        // The server's count is polled separately because it changes over the network.
        await(() -> serverVideo(105, -1).get("setTotal").getAsInt() == sets + 1);
        assertEquals(105, SharedManager.getInstance().getRingMultimediaId());
        com.pelvavio.vring.entity.ring.MultimediaVO row = RingDBManager.getCurrentRingInfo(105);
        assertNotNull(row);
        assertTrue(new File(row.getLocalVideoPath()).length() > 0);
        // The video file is checked at once, while the audio and picture files are awaited because
        // they may arrive later.
        await(() -> new File(row.getLocalAudioPath()).length() > 0 && new File(row.getLocalPicturePath()).length() > 0);
    }

    @Test
    public void setAndShareBeforeTheRingIsKnownDoNothing() throws Exception {
        // The server does not serve this id, so the ring's info never arrives.
        Intent open = new Intent(app(), RingPreviewActivity.class).putExtra("fromList", false).putExtra("multimediaId", 999);
        // Id 999 has no record on the server.
        RingPreviewActivity preview = Robolectric.buildActivity(RingPreviewActivity.class, open).setup().get();
        View root = preview.getWindow().getDecorView();
        // The 网络异常 toast shows that the info request has failed before any button is pressed.
        await(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
        root.findViewById(R.id.set_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the set button stays usable", root.findViewById(R.id.set_icon).isClickable());

        root.findViewById(R.id.share_button).performClick();
        // Picks the share dialog's first item. With no ring info the app answers with the 不可分享
        // toast.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("不可分享", ShadowToast.getTextOfLatestToast());
    }

    private static void layout(View root) {
        // Robolectric does not lay out views by itself, so the root is measured and placed at
        // 1080x1920 so rows get view holders.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Presses and releases a finger on the view, as a tap reaches it. */
    private static void tap(View view) {
        // Down and up at (1,1), 50 ms apart on the uptime clock, so the view sees a short press
        // where the finger landed.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void localListShowsDownloadedRingsAndDeletesTheChecked() throws Exception {
        saveRing(101, "清晨闹钟小猫");
        // The short pause gives the two rows different save times, so 102 is the newer row and
        // lists first.
        Thread.sleep(5);
        saveRing(102, "办公室的惊喜");
        RingLocalListActivity local = Robolectric.buildActivity(RingLocalListActivity.class).setup().get();
        View root = local.getWindow().getDecorView();
        layout(root);
        RecyclerView list = (RecyclerView) local.findViewById(R.id.local_list_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        View newest = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("办公室的惊喜", text(newest, R.id.local_item_title));

        // In edit mode row 0 (the current ring) cannot be checked; row 1 can, and is deleted.
        local.findViewById(R.id.local_editor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Laid out again because entering edit mode rebinds the rows.
        layout(root);
        newest = list.findViewHolderForAdapterPosition(0).itemView;
        tap(newest.findViewById(R.id.item_ring_parent));
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_ring_parent));
        // The label counts only row 1; the tap on row 0 adds nothing.
        assertEquals("已选 1 个视频", text(root, R.id.local_delete_count));
        local.findViewById(R.id.local_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Row 1 held 101, so deleting it leaves only 102, which is read back from the store.
        assertEquals(102, RingDBManager.getAllRingInfo().get(0).getMultimediaId());
    }

    @Test
    public void ringingShowsTheRingWindowAndIdleRemovesIt() throws Exception {
        saveRing(106, "英雄登场");
        // Saves ring 106 as the current ring, together with its local audio path.
        SharedManager.getInstance().saveRingMultimediaId(106, "/sdcard/Begin/ring/audio/106.mp3");
        // The notification listener (re)starts the call-state service.
        Robolectric.buildService(SystemNotificationService.class).create().startCommand(0, 1);
        // Starting SystemNotificationService must start AcceptService next. That Intent is taken
        // and run as the system would.
        Intent accept = shadowOf(app()).getNextStartedService();
        assertEquals(AcceptService.class.getName(), accept.getComponent().getClassName());
        Robolectric.buildService(AcceptService.class, accept).create().startCommand(0, 1);

        TelephonyManager phone = (TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE);
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf((WindowManager) app().getSystemService(Context.WINDOW_SERVICE));
        // The window count is taken before ringing so that the added and removed windows are
        // measured against it.
        int shown = windows.getViews().size();
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900001111");
        // Idling delivers the call-state change to the app's listener, which adds the ring window.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, windows.getViews().size());
        View ring = windows.getViews().get(windows.getViews().size() - 1);
        // With no contact provider registered yet, the window shows the bare number as the name.
        assertEquals("13900001111", text(ring, R.id.ring_name));
        // The area comes from the number-area database that the app copies out at start.
        assertEquals("广州 移动", text(ring, R.id.ring_area));

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // Idle must remove that same view, not just some window.
        assertEquals(shown, windows.getViews().size());
        assertFalse(windows.getViews().contains(ring));

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "17700001111");
        shadowOf(Looper.getMainLooper()).idle();
        // A second number is checked for its own area text from the same database.
        assertEquals("火星", text(windows.getViews().get(windows.getViews().size() - 1), R.id.ring_area));

        // A contact's number with the country code in front finds the contact stored without it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // The provider is registered only now, which is why the earlier calls found no contact.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // The +86 number must match the contact stored as 13800000000, whose name then replaces
        // the number.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "+8613800000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Anna", text(windows.getViews().get(windows.getViews().size() - 1), R.id.ring_name));
    }
}
