/*
 * Runs the app's screens, home-screen widget, phone service and stored settings end to end under
 * Robolectric, against the server named by the vring.legacy.url property and the fake PhoneData
 * provider. Before each test, phone() creates an empty video file, records its path in
 * PhoneData.videoPath and registers PhoneData for both the contacts and media-store authorities.
 * Tests then build activities, use waitFor to idle the main looper until a server answer appears,
 * and check adapters, toasts, windows and the configuration saved through CommonFunctions. The
 * helpers fragment, videosOf, openRow and shown locate fragments, reach the video adapter behind a
 * list's header, tap rows and test visibility.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.pelvavio.vring.Activity.AutodyneActivity;
import com.pelvavio.vring.Activity.CategoryActivity;
import com.pelvavio.vring.Activity.CommingViewChooseActivity;
import com.pelvavio.vring.Activity.ContactsActivity;
import com.pelvavio.vring.Activity.DownloadActivity;
import com.pelvavio.vring.Activity.LocalFilesActivity;
import com.pelvavio.vring.Activity.LocalScanningActivity;
import com.pelvavio.vring.Activity.MainFragment;
import com.pelvavio.vring.Activity.MyLoveActivity;
import com.pelvavio.vring.Activity.PraisedVideosActivity;
import com.pelvavio.vring.Activity.VringSettingActivity;
import com.pelvavio.vring.Adapter.NetWorkVideoAdapter;
import com.pelvavio.vring.BroadcastReceiver.VringAppWidgetProvider;
import com.pelvavio.vring.Entity.CallingVring;
import com.pelvavio.vring.Entity.DownloadInfo;
import com.pelvavio.vring.Entity.Fancy;
import com.pelvavio.vring.Entity.LocalFile;
import com.pelvavio.vring.Entity.Subject;
import com.pelvavio.vring.Entity.Video;
import com.pelvavio.vring.Entity.VringConfigration;
import com.pelvavio.vring.Fragment.CategoryFragment;
import com.pelvavio.vring.Fragment.FindFragment;
import com.pelvavio.vring.Fragment.FragmentVringSettingAll;
import com.pelvavio.vring.Service.PhoneService;
import com.pelvavio.vring.Util.CommonFunctions;
import com.pelvavio.vring.Util.CommonVariable;
import com.pelvavio.vring.Util.DownloadManager;
import com.pelvavio.vring.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The oldest (xUtils) version's jobs, on the stand-in server's data (started by TestMyApplication) and on a phone
 * with one contact and one video (PhoneData).
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionTest {
    /**
     * The Robolectric application, used as the context for every CommonFunctions call and as the
     * root for the test files.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The phone's contacts (one: Anna) and media store (one video, VIDEO) as the app queries them. */
    public static class PhoneData extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instances from the class, so a value can
         * only reach them through the class. phone() must set it before any query.
         */
        static String videoPath;

        @Override
        public boolean onCreate() {
            // Returning true reports a successful start. There is nothing to load, because the
            // rows are built on each query.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The URI authority picks the table. A contacts query gets the single contact row, and
            // any other query gets the video row. Projection, selection, arguments and order are
            // ignored, so every filter returns that same one row.
            if (ContactsContract.AUTHORITY.equals(uri.getAuthority())) {
                MatrixCursor c = new MatrixCursor(new String[] {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.PHOTO_ID, Phone.CONTACT_ID});
                c.addRow(new Object[] {"Anna", "13800000000", 0, 1});
                return c;
            }
            // The columns come from CommonFunctions.videoCursorCols, so they match what the app
            // reads. The values must stay in that column order, with the file path set by phone()
            // last.
            MatrixCursor c = new MatrixCursor(CommonFunctions.videoCursorCols);
            c.addRow(new Object[] {5, "cat.mp4", "cat", 15000, "me", "", "720x1280", "video/mp4", 2048, videoPath});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Insert returns null, and delete and update report zero rows, so the app's writes to
            // these tables are not kept.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void phone() throws Exception {
        // The file sits under a "camera" folder so the local-files screen has a folder whose path
        // is a prefix of the video path.
        File video = new File(app.getFilesDir(), "camera/cat.mp4");
        video.getParentFile().mkdirs();
        // Opening and closing the stream leaves an existing file of length zero.
        new FileOutputStream(video).close();
        PhoneData.videoPath = video.getPath();
        // The same class is built twice, once per authority, so contacts and media-store queries
        // both reach a PhoneData instance.
        Robolectric.buildContentProvider(PhoneData.class).create(ContactsContract.AUTHORITY);
        Robolectric.buildContentProvider(PhoneData.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Polls up to 200 times. Each pass advances the main looper by 100 ms of virtual time and
     * sleeps 25 ms of real time, so background network threads can post back. That gives about 5 s
     * of real waiting. The final assertion checks the condition once more, so it fails with "timed
     * out" only if the condition is still false.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertTrue("timed out", done.call());
    }

    /** Asks the stand-in server directly, for requests whose answer the app does not read. */
    private String legacy(String cmd) throws Exception {
        // Sends only the device's IMEI, taken from the same CommonFunctions.getImei the app uses,
        // so the server answers for the same user the app acts as.
        String params = "{\"imei\":\"" + CommonFunctions.getImei(app) + "\"}";
        // The base URL comes from a system property, and cmd selects the server action. The JSON
        // goes in the requestParams form field.
        Request request = new Request.Builder().url(System.getProperty("vring.legacy.url") + "/provision/index.php?cmd=" + cmd)
                .post(new FormBody.Builder().add("requestParams", params).build()).build();
        // The call is synchronous on the test thread. The raw body is returned for substring
        // checks.
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(MainFragment main, Class<T> type) {
        // Checks only the fragments currently held by the activity's support fragment manager, and
        // returns the first instance of the requested type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        // Makes the test fail with the missing fragment's class in the message, instead of
        // returning null.
        throw new AssertionError(type + " not shown");
    }

    /** The video list of a category screen, once the server answered. */
    private static NetWorkVideoAdapter videosOf(Activity screen, int listId) throws Exception {
        ListView list = (ListView) screen.findViewById(listId);
        // A null adapter means the server has not answered yet.
        waitFor(() -> list.getAdapter() != null);
        // The list carries a header row, so its adapter is a HeaderViewListAdapter. The adapter
        // returned here is indexed by video without the header.
        return (NetWorkVideoAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** Taps a video row (the list has a header row) and returns its row with the opened action bar. */
    private static View openRow(Activity screen, int listId, NetWorkVideoAdapter adapter, int row) {
        ListView list = (ListView) screen.findViewById(listId);
        // The header occupies list position 0, so video row n is clicked at position n + 1. For
        // example, row 0 is clicked at 1.
        list.performItemClick(null, row + 1, row + 1);
        // A fresh view, built with no view to recycle after the click, reflects the adapter's
        // state for the opened row.
        return adapter.getView(row, null, list);
    }

    /** Whether the view shows in its row: it and each container up to the row are visible. */
    private static boolean shown(View row, int id) {
        // Walks up from the found view to the row and requires every view on the way to be
        // VISIBLE. If the id is not inside the row, findViewById returns null and the loop throws.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    private static int drawableOf(View widget, int id) {
        // The Robolectric shadow reports which drawable resource the ImageView's image was created
        // from, so it can be compared with R.drawable constants.
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void widgetButtonsSwitchModeAndVolumeAndUpdateTheWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Registers one widget instance so the provider's updates have a target. Its id is used
        // later to fetch the rendered views.
        int widgetId = widgets.createWidget(VringAppWidgetProvider.class, R.layout.vring_appwidget);
        VringAppWidgetProvider provider = new VringAppWidgetProvider();
        // first run: model on (1), sound on (0)
        assertEquals(1, CommonFunctions.accessRelevantVring(app, null).getVringModel());

        // Calls onReceive directly rather than broadcasting. The "click" action toggles the ring
        // model and "click2" toggles mute.
        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click"));
        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click2"));

        VringConfigration saved = CommonFunctions.accessRelevantVring(app, null);
        // After one of each action from the first-run state, the model is 0 and mute is 1.
        assertEquals(0, saved.getVringModel());
        assertEquals(1, saved.getIsMute());
        View widget = widgets.getViewFor(widgetId);
        assertEquals(R.drawable.vring_model_off, drawableOf(widget, R.id.appwidget_vring_model));
        assertEquals(R.drawable.vring_volume_off, drawableOf(widget, R.id.appwidget_vring_volume));
        // With the model off and mute on, the line image is x2.
        assertEquals(R.drawable.x2, drawableOf(widget, R.id.appwidget_vring_line));

        // A second "click2" turns mute back off. With the model still off, the line image becomes
        // x1.
        provider.onReceive(app, new Intent("com.wsj.zyj.vring.appwidget.click2"));
        assertEquals(0, CommonFunctions.accessRelevantVring(app, null).getIsMute());
        assertEquals(R.drawable.x1, drawableOf(widgets.getViewFor(widgetId), R.id.appwidget_vring_line));
    }

    @Test
    public void mainScreenBrowsesServerListsAndACategoryListsAndSharesItsVideos() throws Exception {
        // setup() drives the activity through create, start and resume, which attaches the tab
        // fragments.
        MainFragment main = Robolectric.buildActivity(MainFragment.class).setup().get();
        ListView recommend = (ListView) fragment(main, FindFragment.class).getView().findViewById(R.id.lv_recommend);
        GridView categories = (GridView) fragment(main, CategoryFragment.class).getView().findViewById(R.id.gv_categorytop);
        // Both fragments fill their lists from the server, so the test waits for both adapters.
        waitFor(() -> recommend.getAdapter() != null && categories.getAdapter() != null);
        // two subjects, each followed by its three videos
        assertEquals(8, recommend.getAdapter().getCount());
        assertEquals("萌宠来电", ((Subject) recommend.getAdapter().getItem(0)).getSubject_name());
        assertEquals("清晨闹钟小猫", ((Video) recommend.getAdapter().getItem(1)).getName());
        assertEquals(6, categories.getAdapter().getCount()); // three rankings, then three categories

        fragment(main, FindFragment.class).getView().findViewById(R.id.img_search).performClick();
        // getNextStartedActivity consumes the recorded intent, so the next call returns the
        // following launch.
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Position 3 is the first category, after the three ranking cells.
        categories.performItemClick(null, 3, 3); // the first category: 搞笑
        // The intent recorded from the grid click is fed to a new CategoryActivity, so it receives
        // the extras the grid chose.
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        NetWorkVideoAdapter videos = videosOf(category, R.id.lv_categorycontent);
        assertEquals(4, videos.getCount());
        assertEquals("清晨闹钟小猫", ((Video) videos.getItem(0)).getName());

        // a row shows its operations only when opened
        View closed = videos.getView(0, null, null);
        // A view built without opening the row keeps both the praise and share controls hidden.
        assertTrue(!shown(closed, R.id.ll_praise) && !shown(closed, R.id.ll_share));
        View open = openRow(category, R.id.lv_categorycontent, videos, 0);
        // The opened row shows the praise control and hides the praised one, because this video is
        // not yet praised.
        assertTrue(shown(open, R.id.ll_praise) && !shown(open, R.id.ll_praised));
        open.findViewById(R.id.ll_share).performClick();
        // Tapping share opens an AlertDialog whose items are platform labels. The check requires
        // one label to be present and another to be absent.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        List<CharSequence> platforms = Arrays.asList(board.getItems());
        assertTrue(platforms.contains("腾讯微博") && !platforms.contains("新浪微博"));
        // Clicks an item by the index of its label, so the test does not depend on the item order.
        board.clickOnItem(platforms.indexOf("微信"));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast()); // this phone has no WeChat
    }

    @Test
    public void videoDownloadsOnlyWhereAllowedAndShowsInDownloads() throws Exception {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("id", 4).putExtra("title", "音乐")).setup().get();
        NetWorkVideoAdapter videos = videosOf(category, R.id.lv_categorycontent);
        String name = ((Video) videos.getItem(0)).getName();
        // Queried by file name, it answers "Y" or "N" for whether the name is in the download
        // list.
        DownloadManager downloads = new DownloadManager(app);

        // on mobile data with downloads kept to Wi-Fi nothing is queued
        VringConfigration config = CommonFunctions.accessRelevantVring(app, null);
        config.setDownloadScene(0);
        CommonFunctions.saveVringConfigration(app, config);
        // Tapping download under scene 0 shows a network error toast and queues nothing.
        openRow(category, R.id.lv_categorycontent, videos, 0).findViewById(R.id.ll_download).performClick();
        assertEquals("网络连接失败,请开启3G/4G开关或打开WIFI", ShadowToast.getTextOfLatestToast());
        assertEquals("N", downloads.existenceOfDownLoadList(name));

        config.setDownloadScene(1);
        CommonFunctions.saveVringConfigration(app, config);

        // Clicked on a freshly built view of row 0 after scene 1 is saved. The success that
        // follows shows the setting is read at click time.
        videos.getView(0, null, null).findViewById(R.id.ll_download).performClick();
        waitFor(() -> "Y".equals(downloads.existenceOfDownLoadList(name)));
        // The download is written to VLING_VIDEOLOCALPATH as the video name plus ".fvr", and it
        // must not be empty.
        assertTrue(new File(CommonVariable.VLING_VIDEOLOCALPATH + name + ".fvr").length() > 0);

        DownloadActivity screen = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lv_download);
        // The empty-list placeholder is hidden once the list has an entry.
        assertEquals(View.GONE, screen.findViewById(R.id.img_downloadNull).getVisibility());
        assertEquals(name, ((DownloadInfo) list.getAdapter().getItem(0)).getFileName());
        // The size the server gives, in the app's own MB format.
        String size = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_videoSize)).getText().toString();
        // The size label has a fixed prefix, then a number with exactly two decimals and " MB".
        // For example, the prefix plus "1.25 MB" matches, while the prefix plus "12 MB" does not.
        assertTrue(size, size.matches("大小：\\d*\\.\\d\\d MB.*"));
    }

    @Test
    public void contactGetsADownloadedVideoAsItsRing() throws Exception {
        File ring = new File(app.getFilesDir(), "ring7.mp4");
        new FileOutputStream(ring).close();
        // Stores a row as if ring 7 had finished downloading to an empty local file. saveBindingId
        // must report success.
        DownloadInfo info = new DownloadInfo();
        info.setVringId(7);
        info.setFileName("ring7.mp4");
        info.setFileSavePath(ring.getPath());
        info.setDownloadState(CommonVariable.DOWNLOAD_STATE_COMPLETE);
        assertTrue(DbUtils.create(app).saveBindingId(info));

        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<ContactsActivity> controller = Robolectric.buildActivity(ContactsActivity.class).setup();
        ContactsActivity contacts = controller.get();
        ListView people = (ListView) contacts.findViewById(R.id.list);
        waitFor(() -> people.getAdapter() != null);
        // PhoneData returns its one contact row.
        assertEquals(1, people.getAdapter().getCount());
        // Tapping the contact selects it. The download button then opens the download picker,
        // carrying the contact's name in "contactName".
        people.performItemClick(null, 0, 0);
        contacts.findViewById(R.id.rl_download).performClick();
        Intent pick = shadowOf(contacts).getNextStartedActivity();
        assertEquals("Anna", pick.getStringExtra("contactName"));

        // Built with the picker intent, so setting a ring applies to that contact.
        DownloadActivity downloads = Robolectric.buildActivity(DownloadActivity.class, pick).setup().get();
        ListView list = (ListView) downloads.findViewById(R.id.lv_download);
        // The row is opened first so its set button becomes active. Setting the ring closes the
        // screen.
        list.performItemClick(null, 0, 0);
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll_set).performClick();
        assertTrue(downloads.isFinishing());
        // The contact's configuration now points at the downloaded file's path.
        assertEquals(ring.getPath(), CommonFunctions.accessRelevantVring(app, "Anna").getDefaultVringUrl());

        // The window manager shadow records the views added as windows, such as overlays.
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        int shown = windows.getViews().size();
        // Holds the current adapter so a reload can be detected by identity.
        Object before = people.getAdapter();
        // Pausing and resuming makes the screen load its contacts again.
        controller.pause().resume();
        waitFor(() -> people.getAdapter() != before);
        // the reload replaces the letter overlay window
        assertEquals(shown, windows.getViews().size());
        View row = people.getAdapter().getView(0, null, people);
        // The contact's row now shows the file name of its ring.
        assertEquals("ring7.mp4", ((TextView) row.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void selfieIsKeptAndLocalVideosAreGroupedAndSetAsRing() throws Exception {
        AutodyneActivity selfie = Robolectric.buildActivity(AutodyneActivity.class).setup().get();
        // With no stored selfies, the empty placeholder is visible.
        assertEquals(View.VISIBLE, selfie.findViewById(R.id.img_autodyneNull).getVisibility());
        // The right navigation button launches the video camera for a result, which the shadow
        // records.
        selfie.findViewById(R.id.ll_navRight).performClick();
        ShadowActivity shadow = shadowOf(selfie);
        Intent camera = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
        // Returns a media-store URI with id 5, the first value in PhoneData's video row, so the
        // app reads that row and its path.
        shadow.receiveResult(camera, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 5)));
        assertEquals(View.VISIBLE, selfie.findViewById(R.id.lv_autodyne).getVisibility());
        // kept in the database: a new screen lists it
        AutodyneActivity again = Robolectric.buildActivity(AutodyneActivity.class).setup().get();
        ListView selfies = (ListView) again.findViewById(R.id.lv_autodyne);
        assertEquals(1, selfies.getAdapter().getCount());
        // The stored entry keeps the video's file path in its voice URL field.
        assertEquals(PhoneData.videoPath, ((Video) selfies.getAdapter().getItem(0)).getVoiceurl());

        LocalFilesActivity local = Robolectric.buildActivity(LocalFilesActivity.class).setup().get();
        ListView folders = (ListView) local.findViewById(R.id.lv_localFile);
        // Stays -1 if no folder is a prefix of the video path. If several folders match, the last
        // one wins.
        int folder = -1;
        for (int i = 0; i < folders.getAdapter().getCount(); i++) {
            if (PhoneData.videoPath.startsWith(((LocalFile) folders.getAdapter().getItem(i)).getFilePath())) folder = i;
        }
        // Opening a folder starts the scanning screen for it, and that intent is fed to a new
        // LocalScanningActivity.
        folders.performItemClick(null, folder, folder);
        LocalScanningActivity scan = Robolectric.buildActivity(LocalScanningActivity.class,
                shadowOf(local).getNextStartedActivity()).setup().get();
        ListView videos = (ListView) scan.findViewById(R.id.lv_localScan);
        assertEquals(1, videos.getAdapter().getCount());
        // The set button stays hidden until the row is tapped.
        assertTrue(!shown(videos.getAdapter().getView(0, null, videos), R.id.ll_set));
        videos.performItemClick(null, 0, 0);
        videos.getAdapter().getView(0, null, videos).findViewById(R.id.ll_set).performClick();
        // The local screen sets the ring with no contact, so it lands in the default
        // (null-contact) configuration.
        assertEquals(PhoneData.videoPath, CommonFunctions.accessRelevantVring(app, null).getDefaultVringUrl());
    }

    @Test
    public void praisedVideoIsListedAndCanBeUnpraisedThere() throws Exception {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("id", 3).putExtra("title", "影视")).setup().get();
        NetWorkVideoAdapter videos = videosOf(category, R.id.lv_categorycontent);
        Video video = (Video) videos.getItem(1);
        openRow(category, R.id.lv_categorycontent, videos, 1).findViewById(R.id.ll_praise).performClick();
        // The praise flag is the string "1", set on the video as soon as it is clicked, before the
        // server answers.
        assertEquals("1", video.getIs_praise());
        // The trailing comma keeps an id from matching a longer one, so id 1 does not match
        // "\"id\":12,".
        waitFor(() -> legacy("user_collection").contains("\"id\":" + video.getId() + ","));

        PraisedVideosActivity praised = Robolectric.buildActivity(PraisedVideosActivity.class).setup().get();
        NetWorkVideoAdapter list = videosOf(praised, R.id.lv_praised);
        assertEquals(video.getId(), ((Video) list.getItem(0)).getId());
        // Recorded so the removal can be checked as a drop of exactly one row.
        int count = list.getCount();
        // On the praised list, the praised button un-praises the first row. The row leaves the
        // list once the server answers.
        openRow(praised, R.id.lv_praised, list, 0).findViewById(R.id.ll_praised).performClick();
        waitFor(() -> list.getCount() == count - 1);
        assertTrue(!legacy("user_collection").contains("\"id\":" + video.getId() + ","));
    }

    @Test
    public void unpraiseRemovesTheTappedVideoWhenAnotherRowIsOpenedBeforeTheAnswer() throws Exception {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class,
                new Intent(app, CategoryActivity.class).putExtra("id", 3).putExtra("title", "影视")).setup().get();
        NetWorkVideoAdapter videos = videosOf(category, R.id.lv_categorycontent);
        // Praises rows 0 and 2 and waits for each to reach the server, so the praised list holds
        // at least two videos.
        for (int row : new int[]{0, 2}) {
            Video video = (Video) videos.getItem(row);
            openRow(category, R.id.lv_categorycontent, videos, row).findViewById(R.id.ll_praise).performClick();
            waitFor(() -> legacy("user_collection").contains("\"id\":" + video.getId() + ","));
        }

        PraisedVideosActivity praised = Robolectric.buildActivity(PraisedVideosActivity.class).setup().get();
        NetWorkVideoAdapter list = videosOf(praised, R.id.lv_praised);
        int count = list.getCount();
        Video first = (Video) list.getItem(0);
        Video second = (Video) list.getItem(1);
        openRow(praised, R.id.lv_praised, list, 0).findViewById(R.id.ll_praised).performClick();
        // The next row is opened before the server has answered the un-praise.
        openRow(praised, R.id.lv_praised, list, 1);
        waitFor(() -> list.getCount() == count - 1);
        // The remaining first entry is the second video, so the removal followed the tapped video
        // and not the row opened later.
        assertEquals(second.getId(), ((Video) list.getItem(0)).getId());
        // Only the un-praised video has its flag cleared to "0". The other keeps "1".
        assertEquals("0", first.getIs_praise());
        assertEquals("1", second.getIs_praise());
    }

    @Test
    public void fancyChoiceIsSentOnLeavingAndShownNextTime() throws Exception {
        MyLoveActivity love = Robolectric.buildActivity(MyLoveActivity.class).setup().get();
        GridView grid = (GridView) love.findViewById(R.id.gridview);
        waitFor(() -> grid.getAdapter() != null);
        // The flag is read before the tap so the toggled value can be predicted.
        int flag = ((Fancy) grid.getAdapter().getItem(1)).getFancy_flag();
        grid.performItemClick(null, 1, 1);
        // The back key sends the choice to the server and finishes the screen.
        love.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(love.isFinishing());
        waitFor(() -> legacy("user_fancy").contains("\"fancy_id\":2,"));

        MyLoveActivity again = Robolectric.buildActivity(MyLoveActivity.class).setup().get();
        GridView shown = (GridView) again.findViewById(R.id.gridview);
        // The flag toggles between 0 and 1, so a new screen must show 1 - flag. For example, 0
        // becomes 1.
        waitFor(() -> shown.getAdapter() != null && ((Fancy) shown.getAdapter().getItem(1)).getFancy_flag() == 1 - flag);
    }

    @Test
    public void settingsTabOpensStoredSwitchesAndChecksForUpdates() throws Exception {
        ActivityController<MainFragment> controller = Robolectric.buildActivity(MainFragment.class).setup();
        MainFragment main = controller.get();
        View settings = fragment(main, FragmentVringSettingAll.class).getView();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tabTag4).getVisibility()); // not yet visited

        settings.findViewById(R.id.ll_vring_set).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VringSettingActivity.class.getName(), open.getComponent().getClassName());
        VringSettingActivity screen = Robolectric.buildActivity(VringSettingActivity.class, open).setup().get();
        // Read before the toggle, because the button flips it: 1 becomes 0, and any other value
        // becomes 1.
        int scene = CommonFunctions.accessRelevantVring(app, null).getDownloadScene();
        screen.findViewById(R.id.btn_vring_flow_model).performClick();
        // Turns the ring model off from its first-run value of 1.
        screen.findViewById(R.id.btn_vring_model).performClick();
        VringConfigration saved = CommonFunctions.accessRelevantVring(app, null);
        assertEquals(scene == 1 ? 0 : 1, saved.getDownloadScene());
        assertEquals(0, saved.getVringModel());
        // Resuming the main screen after the settings visit hides the tab's new-item mark.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.tabTag4).getVisibility());

        settings.findViewById(R.id.ll_Check_updates).performClick();
        // The update panel appears once the server's answer arrives.
        waitFor(() -> settings.findViewById(R.id.ll_update).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) settings.findViewById(R.id.tv_updateContent)).getText().toString().startsWith("修复已知问题"));
    }

    @Test
    public void ringingShowsTheChosenCallScreenWithTheCallerUntilIdle() throws Exception {
        CommingViewChooseActivity choose = Robolectric.buildActivity(CommingViewChooseActivity.class).setup().get();
        ((GridView) choose.findViewById(R.id.comming_gridView)).performItemClick(null, 3, 3);
        assertEquals(3, CommonFunctions.accessRelevantVring(app, null).getRingingViewTag());

        // Starts the service that reacts to call-state changes.
        Robolectric.setupService(PhoneService.class);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The ringing number is the one in PhoneData's contact row.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
        View call = windows.getViews().get(windows.getViews().size() - 1); // above the chooser's window
        assertTrue(call.findViewById(R.id.iv_ring_guaduan) != null); // style 3's screen
        // The caller's name is resolved through the contacts provider.
        assertEquals("Anna", ((TextView) call.findViewById(R.id.tv_phonecontact)).getText().toString());
        // The caller's region, from the number lookup (the stand-in's prefix table).
        waitFor(() -> "北京 北京".equals(((TextView) call.findViewById(R.id.tv_phonecoming)).getText().toString()));

        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_IDLE, "");
        // Going idle removes the call window.
        assertTrue(!windows.getViews().contains(call));

        // Style 5: a swipe to the left across the video rejects the call and closes its screen.
        ((GridView) choose.findViewById(R.id.comming_gridView)).performItemClick(null, 5, 5);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_RINGING, "13800000000");
        View swipe = windows.getViews().get(windows.getViews().size() - 1);
        // The view is measured and laid out at 1080 by 1920 so the touch coordinates fall inside
        // it.
        swipe.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        swipe.layout(0, 0, 1080, 1920);
        long t = android.os.SystemClock.uptimeMillis();
        // The touch goes down at x 800 and moves to x 300 on the same y, 50 ms later. That is a
        // 500-pixel move to the left.
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 800, 600, 0));
        swipe.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 300, 600, 0));
        assertTrue(!windows.getViews().contains(swipe));
    }

    @Test
    public void callWithOnlyAnAdStoredGetsTheBundledRingCopiedOnce() throws Exception {
        // a downloaded priority-2 ad in its time window and no other clips: the bundled ring plays
        File clip = new File(app.getFilesDir(), "ad.mp4");
        new FileOutputStream(clip).close();
        // Start and end times are stored as text in this pattern.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        CallingVring ad = new CallingVring();
        ad.setIsAd(1);
        ad.setIsdownLoad(1);
        ad.setTask_playpriority(2);
        ad.setTask_playtimes(3);
        ad.setCallingVring_savePath(clip.getPath());
        // The window runs from one hour before now to one hour after, so the ad counts as current.
        ad.setStart_time(time.format(new Date(System.currentTimeMillis() - 3600000)));
        ad.setEnd_time(time.format(new Date(System.currentTimeMillis() + 3600000)));
        assertTrue(CommonFunctions.saveCallingVring(app, ad));

        // The only stored clip is the ad, so the bundled ring is returned instead: id 0 and the
        // file vring.mp4 under VLING_VIDEOLOCALPATH.
        CallingVring ring = CommonFunctions.accessCallingVring(app);
        assertEquals(0, ring.getId());
        assertEquals(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4", ring.getCallingVring_savePath());
        // the bundled file was copied and marked as done, so later calls keep it
        assertEquals(app.getResources().openRawResourceFd(R.raw.vring).getLength(), new File(ring.getCallingVring_savePath()).length());
        // The preference reads -1 when absent. A value of 1 marks the copy as done.
        assertEquals(1, app.getSharedPreferences("NewTip", Context.MODE_MULTI_PROCESS).getInt("VringMp4_newTip", -1));
    }

    @Test
    public void outgoingCallWithTheRingModelOffShowsNothingAndKeepsTheVolume() throws Exception {
        // model off: dialling out shows no call screen, and nothing changes the music volume later
        VringConfigration config = CommonFunctions.accessRelevantVring(app, null);
        // Saves the ring model as off before the service starts.
        config.setVringModel(0);
        CommonFunctions.saveVringConfigration(app, config);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);

        Robolectric.setupService(PhoneService.class);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13800000000");
        // Advances the looper seven seconds so any delayed work posted by the service has run.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        // No window is added while the model is off.
        assertTrue(windows.getViews().isEmpty());
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void contactRingIsStoredAndReadBackPerContact() throws Exception {
        File ring = new File(app.getFilesDir(), "anna.mp4");
        new FileOutputStream(ring).close();
        CommonFunctions.accessRelevantVring(app, null); // first run stores the default configuration

        // Setting succeeds only for an existing file, so an empty file is created first.
        assertTrue(CommonFunctions.setContactsVring(app, "Anna", ring.getPath()));
        assertEquals(ring.getPath(), CommonFunctions.accessRelevantVring(app, "Anna").getDefaultVringUrl());
        // another contact gets the default ring (the bundled one)
        assertEquals(CommonVariable.VLING_VIDEOLOCALPATH + "vring.mp4",
                CommonFunctions.accessRelevantVring(app, "Bob").getDefaultVringUrl());
        // a missing file is refused and the stored ring stays
        assertTrue(!CommonFunctions.setContactsVring(app, "Anna", ring.getPath() + ".gone"));
        assertEquals(ring.getPath(), CommonFunctions.accessRelevantVring(app, "Anna").getDefaultVringUrl());
    }
}
