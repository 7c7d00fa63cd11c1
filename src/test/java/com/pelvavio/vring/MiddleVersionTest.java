/*
 * Exercises the app's screens, services and storage end to end under Robolectric against a local
 * server; where a test builds an address itself, it takes the port from the vring.port system
 * property. Each test starts logged out with an empty ring table, builds activities or services
 * from intents, and since replies arrive on other threads, polls through await, which drains the
 * main looper until a condition holds. Shared helpers lay out windows so list rows exist, seed
 * downloaded-ring rows, build a short AAC clip in MP4 with mp4parser, open the preview settings
 * dialog and walk the sign-in activities. Assertions check lists, started intents, saved
 * preferences, Realm rows and files on disk.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.pelvavio.vring.activity.ActivityWithBadge;
import com.pelvavio.vring.activity.LinkActivity;
import com.pelvavio.vring.activity.AlbumActivity;
import com.pelvavio.vring.activity.DIYActivity;
import com.pelvavio.vring.activity.DIYListActivity;
import com.pelvavio.vring.activity.LikeActivity;
import com.pelvavio.vring.activity.LoginActivity;
import com.pelvavio.vring.activity.MultimediaActivity;
import com.pelvavio.vring.activity.PreviewVideoActivity;
import com.pelvavio.vring.activity.ScreenLockActivity;
import com.pelvavio.vring.activity.SearchActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.fragment.UserFragment;
import com.pelvavio.vring.service.MyWallpaper;
import com.pelvavio.vring.service.ScreenLockService;
import com.pelvavio.vring.service.download.DownLoadPool;
import com.pelvavio.vring.service.download.DownLoadVideoService;
import com.pelvavio.vring.wxapi.WXEntryActivity;

import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;


/** The middle version's screens (ActivityWithBadge and around it) on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MiddleVersionTest {

    /**
     * Runs before each test: logs the user out and deletes every RingDBManager row in one
     * transaction, so download counts, DIY rings and current-ring lookups start from nothing.
     */
    @Before
    public void emptyStore() {
        UserDBManager.getInstance().exitLogin();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.where(RingDBManager.class).findAll().deleteAllFromRealm());
        realm.close();
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Only the component is set; callers add extras and actions to the returned intent.
     */
    private static Intent screen(Class<?> cls) {
        return new Intent().setComponent(new ComponentName(app(), cls));
    }

    /**
     * Returning -1 when no adapter is set keeps conditions such as count(list) == 1 false until
     * data arrives, while 0 means an adapter with no rows.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * RecyclerView creates and binds rows only during layout, so the whole window is measured and
     * laid out at exactly 1080 x 1920 before children or view holders are read; calling it again
     * after a scroll brings the target row into view.
     */
    private static void layout(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Saves a row as if the video and audio had been downloaded: names, remote addresses and local
     * paths are all built from the id, e.g. 101 gives 101.mp4 under the ring video directory. Only
     * the row is written; no media file is created.
     */
    private static void saveDownloaded(int id, String title) {
        new RingDBManager(id, title, title, id + ".mp4", "http://x/" + id + ".mp4", 720, 1280, title, id + ".mp3",
                "http://x/" + id + ".mp3", "", "", "", Constants.RING_VIDEO_FILE_PATH + "/" + id + ".mp4",
                Constants.RING_AUDIO_FILE_PATH + "/" + id + ".mp3", "").saveRingInfo();
    }

    /** Logs in through the WeChat sign-in as the system runs it: LoginActivity → WeChat → WXEntryActivity → LoginActivity. */
    private static int loginWithWeChat() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class, screen(LoginActivity.class)).setup();
        login.get().findViewById(R.id.login_button).performClick();
        // The login click must start WXEntryActivity; that started intent is replayed to build it.
        Intent fromWeChat = shadowOf(app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), fromWeChat.getComponent().getClassName());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertTrue(entry.isFinishing());
        login.newIntent(back);
        await(() -> login.get().isFinishing());
        assertEquals(3, shadowOf(login.get()).getResultCode());
        return UserDBManager.getInstance().getUser().getId();
    }

    /**
     * Each screen gets the same linkUrl and linkTitle extras, the URL pointing at the local
     * server's port. A null from resolveActivity means the class is not declared in the manifest;
     * setup then takes each screen through start-up and fails on any exception.
     */
    @Test
    public void everyScreenIsDeclaredAndOpensFromItsIntent() {
        // The splash (activity.WelcomeActivity) is left out: Umeng's splash base needs Umeng common, which is not here.
        Class<?>[] screens = {com.pelvavio.vring.activity.OnboardingActivity.class,
                com.pelvavio.vring.activity.LinkActivity.class, com.pelvavio.vring.activity.HaveDownLoadActivity.class,
                com.pelvavio.vring.activity.PreviewActivity.class, com.pelvavio.vring.activity.BindPhoneActivity.class,
                com.pelvavio.vring.activity.PlayVideoActivity.class, com.pelvavio.vring.activity.TestActivity.class,
                com.pelvavio.vring.activity.MoreSettingsActivity.class, LikeActivity.class, DIYListActivity.class};
        for (Class<?> cls : screens) {
            Intent intent = screen(cls).putExtra("linkUrl", "http://127.0.0.1:" + System.getProperty("vring.port")).putExtra("linkTitle", "t");
            assertNotNull(cls.getName(), app().getPackageManager().resolveActivity(intent, 0));
            Robolectric.buildActivity((Class<? extends Activity>) cls, intent).setup();
        }
        // The screen-lock service must be declared as well.
        assertNotNull(app().getPackageManager().resolveService(screen(ScreenLockService.class), 0));
    }

    @Test
    public void mainScreenBrowsesServerCategoriesAlbumsAndBannerLists() throws Exception {
        // The tab pager only gets its adapter once the category reply has arrived, hence the await
        // before reading pages.
        ActivityController<ActivityWithBadge> controller = Robolectric.buildActivity(ActivityWithBadge.class, screen(ActivityWithBadge.class)).setup();
        ActivityWithBadge main = controller.get();
        ViewPager pager = main.findViewById(R.id.tabs_viewpager);
        await(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("搞笑", pager.getAdapter().getPageTitle(1));
        layout(main);
        RecyclerView recommend = main.findViewById(R.id.rv_tab_list);
        // Five type groups of header + three videos, each followed by an ad row.
        assertEquals(5 * 4 + 5, count(recommend));
        // The second ad (type 4) opens its web page.
        recommend.scrollToPosition(9);
        // Position 9 is the second ad: rows 0 to 3 are the first group and 4 its ad, rows 5 to 8
        // the second group, so 9 follows them; scrolling and laying out again binds it.
        layout(main);
        // Clicking that ad's image must start the link screen with the ad's page address.
        recommend.findViewHolderForAdapterPosition(9).itemView.findViewById(R.id.iv_item_img).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("linkUrl").endsWith("/api/permission/info.html?matching=default"));
        // Recreated (as after a rotation), the restored pages keep their data.
        ActivityWithBadge again = controller.recreate().get();
        // Views of the rebuilt activity are looked up afresh on each poll, laid out first so the
        // restored list has rows to count.
        await(() -> {
            layout(again);
            RecyclerView restored = again.findViewById(R.id.rv_tab_list);
            return restored != null && count(restored) == 5 * 4 + 5;
        });

        // "More" of the 搞笑 group: its albums.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                screen(AlbumActivity.class).putExtra("id", "2").putExtra("title", "搞笑")).setup().get();
        // The album screen receives its id as a String extra and the multimedia screen below as an
        // int; each test passes the type that screen reads.
        RecyclerView albums = album.findViewById(R.id.rv_havedownload);
        await(() -> count(albums) == 1);
        // Banner type 3 (明星来电, classify 23): its videos.
        MultimediaActivity multimedia = Robolectric.buildActivity(MultimediaActivity.class,
                screen(MultimediaActivity.class).putExtra("id", 23).putExtra("title", "明星来电")).setup().get();
        RecyclerView videos = multimedia.findViewById(R.id.rv_havedownload);
        await(() -> count(videos) > 0);
        // The title is taken from the title extra.
        assertEquals("明星来电", ((TextView) multimedia.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void searchBoxKeywordListsMatchingServerVideos() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class,
                screen(SearchActivity.class).putExtra("searchKeyWord", "清晨闹钟")).setup().get();
        RecyclerView list = search.findViewById(R.id.rv_searchlist);
        // Exactly one server video matches the keyword.
        await(() -> count(list) == 1);
        layout(search);
        // Laid out first so child 0 exists before its name is read.
        assertEquals("清晨闹钟小猫", ((TextView) list.getChildAt(0).findViewById(R.id.tv_search_name)).getText().toString());
    }

    /** A 1.2 s MP4 in the cache: a sound track of 50 silent AAC frames (ADTS, 44.1 kHz stereo, 17 bytes each). */
    static File soundClip(String name) throws Exception {
        // Writes 850 bytes of raw ADTS frames, each the same 7-byte header followed by ten zero
        // bytes, then wraps them as one AAC track in an MP4 file with the same base name; both
        // files live in the app cache.
        File adts = new File(app().getCacheDir(), name + ".aac"), clip = new File(app().getCacheDir(), name + ".mp4");
        byte[] frames = new byte[50 * 17];
        for (int i = 0; i < frames.length; i += 17) {
            System.arraycopy(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) 0x80, 0x02, 0x3F, (byte) 0xFC}, 0, frames, i, 7);
        }
        Files.write(adts.toPath(), frames);
        Movie movie = new Movie();
        movie.addTrack(new AACTrackImpl(new FileDataSourceImpl(adts)));
        // The channel is closed after the container is written, so the MP4 is complete before it
        // is returned.
        try (FileChannel out = new RandomAccessFile(clip, "rw").getChannel()) {
            new DefaultMp4Builder().build(movie).writeContainer(out);
        }
        return clip;
    }

    /** Opens the middle version's preview of server video 101 and its settings dialog. */
    private static Dialog previewSettingsOf101() throws Exception {
        // The title is filled from the server reply for id 101, so waiting for it ensures the
        // video info is loaded before the settings button is used; idling after the click lets the
        // dialog show before ShadowDialog reports it as latest.
        PreviewVideoActivity preview = Robolectric.buildActivity(PreviewVideoActivity.class,
                screen(PreviewVideoActivity.class).putExtra("multimediaId", 101)).setup().get();
        TextView title = preview.findViewById(R.id.tv_title);
        await(() -> "清晨闹钟小猫".equals(title.getText().toString()));
        preview.findViewById(R.id.iv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void previewShowsServerVideoAndSetAsRingDownloadsIt() throws Exception {
        Dialog dialog = previewSettingsOf101();
        dialog.findViewById(R.id.iv_ring).performClick();
        Intent download = null;
        // Drains every recorded service start and keeps the last DownLoadVideoService one,
        // skipping other services started along the way.
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            if (DownLoadVideoService.class.getName().equals(started.getComponent().getClassName())) {
                download = started;
            }
        }
        assertNotNull(download);
        MultimediaVO info = (MultimediaVO) download.getSerializableExtra("mediaInfo");
        // Robolectric records startService without running it, so the test creates the service
        // from the recorded intent and delivers onStartCommand itself.
        Robolectric.buildService(DownLoadVideoService.class, download).create().startCommand(0, 1);
        assertEquals(101, SharedManager.getInstance().getRingMultimediaId());
        // The download runs off the main thread; the test waits for a non-empty local video and a
        // current-ring row for 101.
        await(() -> new File(info.getLocalVideoPath()).length() > 0 && RingDBManager.getCurrentRingInfo(101) != null);
    }

    @Test
    public void downloadPoolQueuesTasksWhileItsWorkersAreBlocked() throws Exception {
        // Cancelled workers may stay blocked in reads while the user taps more items.
        DownLoadPool pool = new DownLoadPool(3);
        // Three workers and eight tasks: each worker blocks on the latch, so five tasks must wait
        // in the pool's queue rather than be refused; releasing the latch lets all eight finish,
        // and a lost or rejected task fails through its Future or the 5 s timeout.
        CountDownLatch reads = new CountDownLatch(1);
        List<Future<String>> tasks = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            tasks.add(pool.submit(() -> {
                try {
                    reads.await();
                } catch (InterruptedException e) {
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt();
                }
            }, "url" + i));
        }
        reads.countDown();
        for (Future<String> task : tasks) task.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void ringDownloadOfAVideoTheServerLacksSavesNothing() throws Exception {
        // The video address answers 404: no local video, no downloaded-ring row, no completion broadcast.
        MultimediaVO info = new MultimediaVO();
        info.setMultimediaId(998);
        // The remote address uses the local server's port; the local path is where a successful
        // download would land.
        info.setVideoPath("http://127.0.0.1:" + System.getProperty("vring.port") + "/gone/998.mp4");
        info.setLocalVideoPath(Constants.RING_VIDEO_FILE_PATH + "/998.mp4");
        Robolectric.buildService(DownLoadVideoService.class, screen(DownLoadVideoService.class).setAction("RingVideoTask")
                .putExtra("mediaInfo", info)).create().startCommand(0, 1);
        // No completion signal exists to wait for, so the worker gets a fixed second, then the
        // main looper is drained before checking that nothing appeared.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(info.getLocalVideoPath()).exists());
        assertNull(RingDBManager.getCurrentRingInfo(998));
        // Scans every broadcast sent during the test.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) assertFalse("ring_video_complete".equals(sent.getAction()));
    }

    @Test
    public void diyVideoIsSetAsRingWithoutNetworkAndListed() {
        // Seeds the DIY list with the same name the screen opens with; the DIY list screen later
        // shows exactly this one entry.
        SharedManager.getInstance().saveDIYList(Collections.singletonList("1600000000123"));
        DIYActivity diy = Robolectric.buildActivity(DIYActivity.class,
                screen(DIYActivity.class).putExtra("file_name", "1600000000123")).setup().get();
        diy.findViewById(R.id.iv_ring).performClick();
        // The ring id is the name with its last three digits dropped: 1600000000123 / 1000 =
        // 1600000000.
        assertEquals(1600000000, SharedManager.getInstance().getRingMultimediaId());
        assertTrue(RingDBManager.getCurrentRingInfo(1600000000).getLocalVideoPath().endsWith("/1600000000123.mp4"));

        DIYListActivity list = Robolectric.buildActivity(DIYListActivity.class, screen(DIYListActivity.class)).setup().get();
        assertEquals(1, count(list.findViewById(R.id.rv_havedownload)));
    }

    @Test
    public void diyCutOnAFreshInstallLeavesItsFilesAndIsSetAsRing() throws Exception {
        // Deleting the whole ring media tree recreates a fresh install; reverse order visits
        // deeper paths first, so files go before their directories, which File.delete needs to
        // remove a directory.
        File ring = new File(Constants.RING_MEDIA_FILE_PATH);
        if (ring.exists()) {
            try (Stream<Path> files = Files.walk(ring.toPath())) {
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        File cut = soundClip("cut");
        DIYActivity diy = Robolectric.buildActivity(DIYActivity.class, screen(DIYActivity.class)).setup().get();
        // Answers the crop request DIYActivity starts on launch with result_type 4001 and the
        // clip's path; the screen then files the clip under a new name in the DIY list and writes
        // a video and an audio file.
        shadowOf(diy).receiveResult(shadowOf(diy).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 4001).putExtra("crop_path", cut.getPath()));
        String name = String.valueOf(SharedManager.getInstance().getDIYList().get(0));
        assertTrue(new File(Constants.RING_VIDEO_FILE_PATH, name + ".mp4").exists());
        assertTrue(new File(Constants.RING_AUDIO_FILE_PATH, name + ".mp3").exists());

        diy.findViewById(R.id.iv_ring).performClick();
        // Same derivation as the DIY ring id: the stored name divided by 1000.
        int id = (int) (Long.parseLong(name) / 1000);
        assertEquals(id, SharedManager.getInstance().getRingMultimediaId());
        assertTrue(new File(RingDBManager.getCurrentRingInfo(id).getLocalAudioPath()).exists());
    }

    @Test
    public void previewSetsADownloadedVideoAsLiveWallpaperThatPlaysIt() throws Exception {
        saveDownloaded(101, "清晨闹钟小猫");
        File video = new File(Constants.RING_VIDEO_FILE_PATH, "101.mp4");
        video.getParentFile().mkdirs();
        new FileOutputStream(video).close();
        // A row, an empty file and registered media info (3000 ms, no delay) let the wallpaper
        // player prepare the downloaded video.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        previewSettingsOf101().findViewById(R.id.iv_wallpaper).performClick();

        assertEquals(101, SharedManager.getInstance().getWallpaperMultimediaId());
        // Setting the wallpaper must open the live-wallpaper chooser aimed at MyWallpaper.
        Intent change = shadowOf(app()).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, change.getAction());
        assertEquals(new ComponentName(app(), MyWallpaper.class), change.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The test creates the wallpaper service itself, asks for an engine and drives its
        // onCreate and visibility change by hand.
        WallpaperService.Engine engine = Robolectric.buildService(MyWallpaper.class).create().get().onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        engine.onVisibilityChanged(true);
        // The engine's player is private, so reflection reads its mPlayer field to confirm
        // playback began once the engine became visible.
        Field player = engine.getClass().getDeclaredField("mPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(engine)).isPlaying());
    }

    @Test
    public void weChatLoginStoresTheServerUser() throws Exception {
        int id = loginWithWeChat();
        assertTrue(id > 0);
        assertTrue(UserDBManager.getInstance().getUser().getNickName().startsWith("微信用户"));
    }

    @Test
    public void mePageCountsDownloadsAndServerLikesAndOpensTheLikedList() throws Exception {
        int userId = loginWithWeChat();
        // A one-element array lets the callback set a flag that the await lambda can read.
        boolean[] liked = {false};
        // Sends one user operation on video 102 for the logged-in user and waits for success, so
        // the page opened later sees it.
        RingRequestManager.getInstance().ringUserOperation(userId, 1, 1, 102, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String message) {
                liked[0] = true;
            }

            @Override
            public void onError(Throwable e) {
            }
        });
        await(() -> liked[0]);
        saveDownloaded(101, "清晨闹钟小猫");
        // A DIY-style id, saved to show that only server videos count as downloads.
        saveDownloaded(1600000001, "DIY");

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        UserFragment me = new UserFragment();
        // commitNow attaches the fragment at once so getView is ready; the like count comes from
        // the server and is awaited, while the download count is read straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        TextView like = me.getView().findViewById(R.id.tv_like);
        await(() -> "喜欢\n1".equals(like.getText().toString()));
        // Only server videos count as downloads, not the DIY one.
        assertEquals("已下载\n1", ((TextView) me.getView().findViewById(R.id.tv_load)).getText().toString());

        like.performClick();
        Intent likes = shadowOf(host).getNextStartedActivity();
        assertEquals(LikeActivity.class.getName(), likes.getComponent().getClassName());
        LikeActivity likeScreen = Robolectric.buildActivity(LikeActivity.class, likes).setup().get();
        // The liked list shows the single video the operation above marked.
        assertEquals(1, count(likeScreen.findViewById(R.id.rv_havedownload)));
    }

    @Test
    public void screenOffOpensTheLockScreenVideoOnlyWhenOneIsSet() {
        // The service is created and started by hand; its screen-off handling is then driven by
        // broadcasts through the application.
        Robolectric.buildService(ScreenLockService.class).create().startCommand(0, 1);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        // With no lock-screen id saved, screen-off starts nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());

        saveDownloaded(105, "lock");
        SharedManager.getInstance().saveLockScreenMultimediaId(105);
        // After a row for 105 is saved and its id set, the same broadcast must open the lock
        // screen carrying that video's info.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent lock = shadowOf(app()).getNextStartedActivity();
        assertEquals(ScreenLockActivity.class.getName(), lock.getComponent().getClassName());
        assertEquals(105, ((MultimediaVO) lock.getSerializableExtra("videoInfo")).getMultimediaId());
    }
}
