/*
 * Walks the user flows end to end under Robolectric against the server: SMS-code login for new and
 * known numbers, registration with a cropped portrait, the profile screen, watch history online
 * and offline, the permission list with its web guide, and the drawer's ring switch and log out.
 * Each test starts logged out with a fixed device id, and newPhone hands out numbers not used
 * earlier in the run. waitFor and nextStarted poll the paused main looper while server replies
 * arrive on other threads. requestCode reads the SMS code from the server's console output, and
 * serverUser skips the SMS step by logging in through UserRequestManager and storing the user
 * locally.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavio.vring.activity.CueMessageHistoryListActivity;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.PermissionWebSettingActivity;
import com.pelvavio.vring.activity.detail.DetailActivity;
import com.pelvavio.vring.activity.history.HistoryActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.personal.PersonalCenterActivity;
import com.pelvavio.vring.activity.register.PortraitEditorActivity;
import com.pelvavio.vring.activity.ring.LinkActivity;
import com.pelvavio.vring.activity.register.RegisterActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.history.HistoryDataBase;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.umeng.message.PushAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The current version's user jobs against the stand-in server: phone login, register and profile,
 * watch history, the permission list and the drawer's log out.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    /**
     * Starts at a value below 100000 that depends on when the run began, so numbers differ between
     * runs; each newPhone call takes the next one.
     */
    private static int phoneSeq = (int) (System.nanoTime() % 100000);

    @Before
    public void phoneWithoutUser() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Every test sees the same device id.
        shadowOf(tm).setDeviceId("860000000000001");
        // Clears any stored user, so each test begins logged out whatever the previous one left.
        UserDBManager.getInstance().exitLogin();
    }

    /** Lets ButterKnife's click debouncing re-arm before the next test's looper starts afresh. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    private static String newPhone() {
        // "139" plus the counter padded to eight digits, always eleven digits: 4217 gives
        // "13900004217".
        return String.format("139%08d", phoneSeq++);
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 100 ms looper time and a 50 ms real sleep, about five seconds of
        // wall time; unlike a throwing wait it returns false, so callers wrap it in assertTrue.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Returns null if no such intent is queued within waitFor's budget.
     */
    private static Intent nextStarted(final Class<?> cls) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Drains queued intents, skipping those without a component or for another class;
            // skipped intents are gone from the queue for later reads.
            while (i != null && (i.getComponent() == null || !i.getComponent().getClassName().equals(cls.getName()))) {
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            found[0] = i;
            return i != null;
        });
        return found[0];
    }

    /** Asks the server for an SMS code through the login screen and reads it off the server's console. */
    private static String requestCode(LoginActivity login, String phone) throws Exception {
        // Kept so the real console is put back in finally, even when the wait or a click throws.
        PrintStream out = System.out;
        final ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Every byte goes to the real console and into the buffer; the lock is needed because the
        // server thread writes while the test thread reads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (seen) {
                    seen.write(b);
                }
            }
        }, true));
        // The phone is only digits, so it can go into the pattern unquoted; group 1 is the code.
        final Pattern p = Pattern.compile("SMS to " + phone + ": (\\d+)");
        final String[] code = new String[1];
        try {
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
            // The click asks the server to send the code, which it prints to its console.
            login.findViewById(R.id.login_get_code).performClick();
            waitFor(() -> {
                synchronized (seen) {
                    Matcher m = p.matcher(seen.toString("UTF-8"));
                    if (m.find()) code[0] = m.group(1);
                }
                return code[0] != null;
            });
        } finally {
            // Restores the console before the assertions, so a failure leaves later output
            // untouched.
            System.setOut(out);
        }
        assertNotNull("no SMS code was sent", code[0]);
        // Once a code is sent the get-code button stays disabled.
        assertFalse(login.findViewById(R.id.login_get_code).isEnabled());
        return code[0];
    }

    private static LocalUser serverUser(String phone) throws Exception {
        final RegisterInfo[] info = new RegisterInfo[1];
        // Logs in with the phone alone, no SMS code, and takes the userId from the reply.
        UserRequestManager.getInstance().login(phone, new NetworkCallback<RegisterInfo>() {
            @Override
            public void onSuccess(BaseResponse<RegisterInfo> response, String message) {
                info[0] = response.result;
            }

            // An error leaves info empty, so the waitFor assertion below fails.
            @Override
            public void onError(Throwable t) {
                }
        });
        assertTrue(waitFor(() -> info[0] != null));
        LocalUser user = new LocalUser();
        user.setUserId(info[0].getUserId());
        user.setUserPhoneNumber(phone);
        // The drawer test expects this nickname in its header.
        user.setUserNickName("tester");
        // Storing the user locally is what makes the app treat it as logged in.
        UserDBManager.getInstance().updateUserLocalData(user);
        return user;
    }

    private static int readUrl(String url) throws Exception {
        // Counts the bytes the URL serves; more than zero means the file is there.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            int n = 0;
            while (in.read() >= 0) n++;
            return n;
        }
    }

    @Test
    public void newUserLogsInRegistersAndReadsTheProfileBack() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code);
        // With a correct code for an unknown number, login sends the user on to register.
        login.findViewById(R.id.login_button).performClick();

        Intent register = nextStarted(RegisterActivity.class);
        assertNotNull("a new user is not sent to register", register);
        assertEquals(phone, register.getStringExtra("number"));
        assertTrue(register.getIntExtra("userId", -1) > 0);
        // The login screen closes, yet no user is stored until registration is saved.
        assertTrue(login.isFinishing());
        assertFalse(UserDBManager.getInstance().isLoginUser());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) reg.findViewById(R.id.register_nickname)).setText("小明");

        // Portrait: pick from the gallery, crop in the editor, upload on save.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.png");
        // A 64×64 red PNG in the cache directory plays the picked gallery image.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.RED);
        try (FileOutputStream o = new FileOutputStream(png)) {
            face.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        // Runs pending main-looper work before the click is made.
        ShadowLooper.idleMainLooper();
        reg.findViewById(R.id.register_portrait).performClick();
        // The portrait click starts a picker; its result, the PNG's file URI, is fed straight
        // back.
        Intent pick = shadowOf(reg).getNextStartedActivity();
        shadowOf(reg).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picked image goes on to the crop editor.
        Intent edit = shadowOf(reg).getNextStartedActivity();
        assertEquals(PortraitEditorActivity.class.getName(), edit.getComponent().getClassName());
        PortraitEditorActivity editor = Robolectric.buildActivity(PortraitEditorActivity.class, edit).setup().get();
        View root = editor.getWindow().getDecorView();
        // Gives the editor's views a real 720×1280 size before the crop is taken from them.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        editor.findViewById(R.id.portrait_use).performClick();
        // The editor returns picturePath, the cropped file on disk, and pictureName.
        Intent cropped = shadowOf(editor).getResultIntent();
        assertTrue(new File(cropped.getStringExtra("picturePath")).length() > 0);
        // Handing the crop back to register is what the save below uploads.
        shadowOf(reg).receiveResult(edit, Activity.RESULT_OK, cropped);

        ShadowLooper.idleMainLooper();
        reg.findViewById(R.id.head_bar_save).performClick();
        // Saving starts the main screen and stores the registered user.
        assertNotNull(nextStarted(MainActivity.class));
        LocalUser user = UserDBManager.getInstance().getUser();
        assertEquals("小明", user.getUserNickName());
        assertEquals(phone, user.getUserPhoneNumber());
        // The stored face URL ends in the cropped file's name and actually serves bytes.
        assertTrue(user.getUserFaceImage().endsWith(cropped.getStringExtra("pictureName")));
        assertTrue("portrait not uploaded", readUrl(user.getUserFaceImage()) > 0);

        // The profile screen loads the nickname from the server, so it is polled until it shows.
        final PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertTrue("profile not read back from the server", waitFor(() ->
                "小明".equals(((EditText) personal.findViewById(R.id.personal_nickname_content)).getText().toString())));
    }

    @Test
    public void knownUserLoginStoresTheRealmUser() throws Exception {
        // A number the server already knows with a profile, so login stores the user instead of
        // opening register.
        String phone = "10000000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> UserDBManager.getInstance().isLoginUser()));
        assertEquals("生活小助手", UserDBManager.getInstance().getUser().getUserNickName());
        assertEquals(phone, UserDBManager.getInstance().getUser().getUserPhoneNumber());
        // Login also sets the push alias to the phone number.
        assertEquals(phone, PushAgent.getInstance(login).getAlias("phoneNumber"));
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void loginRefusesAnEmptyNumberAndAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An empty number is refused with a toast before any request.
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code.equals("0000") ? "1111" : "0000");
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal the button is usable again, the screen stays open and no user is
        // stored.
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(UserDBManager.getInstance().isLoginUser());
    }

    @Test
    public void registerWithoutNicknameSavesNothing() throws Exception {
        // Opened as login would open it, with a user id and number but no nickname typed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("userId", 1).putExtra("number", "10000000001");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        reg.findViewById(R.id.head_bar_save).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        // Half a second of looper time, so any delayed start would be queued before the check.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(UserDBManager.getInstance().isLoginUser());
    }

    @Test
    public void profileConfirmBeforeTheUserInfoLoadedSendsNothing() throws Exception {
        // The stored user is one the server does not know, so the profile never loads.
        LocalUser user = new LocalUser();
        // An id the server does not know, so the profile request fails.
        user.setUserId(99999);
        user.setUserPhoneNumber(newPhone());
        user.setUserNickName("tester");
        UserDBManager.getInstance().updateUserLocalData(user);
        PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        // The failed load shows the network toast.
        assertTrue(waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) personal.findViewById(R.id.personal_nickname_content)).setText("小红");
        personal.findViewById(R.id.personal_confirm).performClick();
        // Confirming before the user info has loaded is refused with a toast and nothing is sent.
        assertEquals("用户信息尚未加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historyListsPlayedVideosOpensDetailAndShowsTheCacheOffline() throws Exception {
        LocalUser user = serverUser(newPhone());
        final int[] played = new int[1];
        // Plays three videos one at a time; each waits until the count reaches id - 200 (1, 2, 3),
        // so the server records them in the order 201, 202, 203.
        for (int id : new int[]{201, 202, 203}) {
            ReminderRequestManager.getInstance().playVideo("" + user.getUserId(), id, new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> response, String message) {
                    played[0]++;
                }

                @Override
                public void onError(Throwable t) {
                }
            });
            final int count = id - 200;
            assertTrue(waitFor(() -> played[0] == count));
        }

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        final RecyclerView list = history.findViewById(R.id.history_recycler);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() >= 3));
        // The screen also keeps the three entries in the local history database, which the offline
        // check below relies on.
        assertEquals(3, HistoryDataBase.queryAllData().size());

        // The list needs a size before it creates rows to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The top row is 203, the last video played, so newest comes first.
        list.getChildAt(0).findViewById(R.id.item_history_cover).performClick();
        Intent detail = nextStarted(DetailActivity.class);
        assertNotNull(detail);
        assertEquals("203", detail.getStringExtra("multimediaId"));

        final Activity d = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertTrue(waitFor(() -> ((TextView) d.findViewById(R.id.detail_title)).getText().length() > 0));
        ShadowLooper.idleMainLooper();
        d.findViewById(R.id.detail_link).performClick();
        Intent link = shadowOf(d).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        // The link page is under the CDN address given by the vring.cdn.url property, followed by
        // "api/".
        assertTrue(link.getStringExtra("linkUrl").startsWith(System.getProperty("vring.cdn.url") + "api/"));

        // Finishes the online screen before the offline one is built.
        history.finish();

        // Offline: the cached list is shown and the screen says the network is down.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the screen cannot reach the server.
        shadowOf(cm).setActiveNetworkInfo(null);
        HistoryActivity offline = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The three cached entries are still listed, and the network toast shows.
        assertEquals(3, ((RecyclerView) offline.findViewById(R.id.history_recycler)).getAdapter().getItemCount());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionListShowsTheSettingsPagesAndTheServersGuide() throws Exception {
        // Installs a package with this name, so the list adds a row for its system manager.
        PackageInfo manager = new PackageInfo();
        manager.packageName = "com.huawei.systemmanager";
        manager.applicationInfo = new ApplicationInfo();
        manager.applicationInfo.packageName = manager.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(manager);

        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.check_app_list);
        // At least three rows: settings pages plus the guide rows.
        assertTrue(list.getAdapter().getCount() >= 3);
        activity.findViewById(R.id.rl_notification).performClick();
        // The notification row opens the notification listener settings.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        int boot = -1;
        int tool = -1;
        int nougat = -1;
        // Rows are found by their titles, not by position.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String title = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.permission_title)).getText().toString();
            if ("自启动权限".equals(title)) boot = i;
            if ("手机管家".equals(title)) tool = i;
            if ("android 7.1".equals(title)) nougat = i;
        }
        // above Android 7.0 the 7.1 guide has its row
        assertTrue(boot >= 0 && tool >= 0 && nougat >= 0);
        // The start-up row opens some settings screen.
        list.performItemClick(list.getAdapter().getView(boot, null, list), boot, 0);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // The manager's row opens the web guide for the installed package.
        list.performItemClick(list.getAdapter().getView(tool, null, list), tool, 0);
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionWebSettingActivity.class.getName(), guide.getComponent().getClassName());
        PermissionWebSettingActivity web = Robolectric.buildActivity(PermissionWebSettingActivity.class, guide).setup().get();
        WebView page = web.findViewById(R.id.webview);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/api/permission/info.html?matching=com.huawei.systemmanager"));
        // The page's button hands the manager's start-up screen to the app's goSetting.
        Matcher button = Pattern.compile("anew\\.goSetting\\('([^']*)'\\)").matcher(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next());
        // Reads the page's HTML and takes the screen name its button passes to goSetting.
        assertTrue(button.find());
        Object js = shadowOf(page).getJavascriptInterface("anew");
        // The bridge is reached by reflection; setAccessible lets the call through even if its
        // class is not public.
        java.lang.reflect.Method goSetting = js.getClass().getMethod("goSetting", String.class);
        goSetting.setAccessible(true);
        goSetting.invoke(js, button.group(1));
        // goSetting starts the named manager screen as an explicit component.
        assertEquals("com.huawei.systemmanager/com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity",
                shadowOf(web).getNextStartedActivity().getComponent().flattenToString());
    }

    @Test
    public void drawerShowsTheUserAndLogOutClearsIt() throws Exception {
        String phone = newPhone();
        serverUser(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Half a second of looper time for the drawer to fill in the stored user.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View header = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("tester", ((TextView) header.findViewById(R.id.user_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.logout).getVisibility());
        // Opening the main screen with a stored user sets the push alias to the phone.
        assertEquals(phone, PushAgent.getInstance(main).getAlias("phoneNumber"));

        CheckBox ring = header.findViewById(R.id.check_ring_lock);
        // Each click stores the checkbox's new state; after the second click the stored ring state
        // is true.
        ring.performClick();
        assertEquals(ring.isChecked(), SharedManager.getInstance().getRingState());
        ring.performClick();
        assertTrue(SharedManager.getInstance().getRingState());
        ShadowLooper.idleMainLooper();
        // When logged in the cue message action opens the message history.
        main.findViewById(R.id.action_cue_message).performClick();
        assertEquals(CueMessageHistoryListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Log out asks first; NEUTRAL cancels and keeps the user.
        header.findViewById(R.id.logout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue("cancel keeps the user", UserDBManager.getInstance().isLoginUser());

        header.findViewById(R.id.logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the positive button: no stored user, no push alias, push off, and the header back
        // to its logged-out text without the log out button.
        ShadowLooper.idleMainLooper();
        assertFalse(UserDBManager.getInstance().isLoginUser());
        assertNull(PushAgent.getInstance(main).getAlias("phoneNumber"));
        assertFalse(PushAgent.getInstance(main).isPushEnabled());
        assertEquals("请登录", ((TextView) header.findViewById(R.id.user_nick_name)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.logout).getVisibility());
        ShadowLooper.idleMainLooper();
        // Logged out, the same action opens login instead.
        main.findViewById(R.id.action_cue_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
