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
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvavio.vring.activity.PermissionActivity;
import com.pelvavio.vring.activity.detail.DetailActivity;
import com.pelvavio.vring.activity.history.HistoryActivity;
import com.pelvavio.vring.activity.login.LoginActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.personal.PersonalCenterActivity;
import com.pelvavio.vring.activity.register.RegisterActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.history.HistoryDataBase;
import com.pelvavio.vring.model.register.RegisterInfo;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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

    private static int phoneSeq = (int) (System.nanoTime() % 100000);

    @Before
    public void phoneWithoutUser() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("860000000000001");
        UserDBManager.getInstance().exitLogin();
    }

    private static String newPhone() {
        return String.format("139%08d", phoneSeq++);
    }

    private static boolean waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static Intent nextStarted(final Class<?> cls) throws Exception {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        PrintStream out = System.out;
        final ByteArrayOutputStream seen = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (seen) {
                    seen.write(b);
                }
            }
        }, true));
        final Pattern p = Pattern.compile("SMS to " + phone + ": (\\d+)");
        final String[] code = new String[1];
        try {
            ShadowLooper.idleMainLooper();
            ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
            login.findViewById(R.id.login_get_code).performClick();
            waitFor(() -> {
                synchronized (seen) {
                    Matcher m = p.matcher(seen.toString("UTF-8"));
                    if (m.find()) code[0] = m.group(1);
                }
                return code[0] != null;
            });
        } finally {
            System.setOut(out);
        }
        assertNotNull("no SMS code was sent", code[0]);
        assertFalse(login.findViewById(R.id.login_get_code).isEnabled());
        return code[0];
    }

    private static LocalUser serverUser(String phone) throws Exception {
        final RegisterInfo[] info = new RegisterInfo[1];
        UserRequestManager.getInstance().login(phone, new NetworkCallback<RegisterInfo>() {
            @Override
            public void onSuccess(BaseResponse<RegisterInfo> response, String message) {
                info[0] = response.result;
            }

            @Override
            public void onError(Throwable t) {
                }
        });
        assertTrue(waitFor(() -> info[0] != null));
        LocalUser user = new LocalUser();
        user.setUserId(info[0].getUserId());
        user.setUserPhoneNumber(phone);
        user.setUserNickName("tester");
        UserDBManager.getInstance().updateUserLocalData(user);
        return user;
    }

    @Test
    public void newUserLogsInRegistersAndReadsTheProfileBack() throws Exception {
        String phone = newPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code);
        login.findViewById(R.id.login_button).performClick();

        Intent register = nextStarted(RegisterActivity.class);
        assertNotNull("a new user is not sent to register", register);
        assertEquals(phone, register.getStringExtra("number"));
        assertTrue(register.getIntExtra("userId", -1) > 0);
        assertTrue(login.isFinishing());
        assertFalse(UserDBManager.getInstance().isLoginUser());

        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, register).setup().get();
        ((EditText) reg.findViewById(R.id.register_nickname)).setText("小明");
        ShadowLooper.idleMainLooper();
        reg.findViewById(R.id.head_bar_save).performClick();
        assertNotNull(nextStarted(MainActivity.class));
        LocalUser user = UserDBManager.getInstance().getUser();
        assertEquals("小明", user.getUserNickName());
        assertEquals(phone, user.getUserPhoneNumber());

        final PersonalCenterActivity personal = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
        assertTrue("profile not read back from the server", waitFor(() ->
                "小明".equals(((EditText) personal.findViewById(R.id.personal_nickname_content)).getText().toString())));
    }

    @Test
    public void knownUserLoginStoresTheRealmUser() throws Exception {
        String phone = "10000000002";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code);
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> UserDBManager.getInstance().isLoginUser()));
        assertEquals("生活小助手", UserDBManager.getInstance().getUser().getUserNickName());
        assertEquals(phone, UserDBManager.getInstance().getUser().getUserPhoneNumber());
        assertTrue(waitFor(login::isFinishing));
    }

    @Test
    public void loginRefusesAnEmptyNumberAndAWrongCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_button).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        String phone = newPhone();
        String code = requestCode(login, phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(code.equals("0000") ? "1111" : "0000");
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.login_button).performClick();
        assertTrue(waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(login.findViewById(R.id.login_button).isEnabled());
        assertFalse(login.isFinishing());
        assertFalse(UserDBManager.getInstance().isLoginUser());
    }

    @Test
    public void registerWithoutNicknameSavesNothing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)
                .putExtra("userId", 1).putExtra("number", "10000000001");
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        reg.findViewById(R.id.head_bar_save).performClick();
        assertEquals("请填写昵称", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(UserDBManager.getInstance().isLoginUser());
    }

    @Test
    public void historyListsPlayedVideosOpensDetailAndShowsTheCacheOffline() throws Exception {
        LocalUser user = serverUser(newPhone());
        final int[] played = new int[1];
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
        assertEquals(3, HistoryDataBase.queryAllData().size());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.item_history_cover).performClick();
        Intent detail = nextStarted(DetailActivity.class);
        assertNotNull(detail);
        assertEquals("203", detail.getStringExtra("multimediaId"));

        final Activity d = Robolectric.buildActivity(DetailActivity.class, detail).setup().get();
        assertTrue(waitFor(() -> ((TextView) d.findViewById(R.id.detail_title)).getText().length() > 0));

        history.finish();

        // Offline: the cached list is shown and the screen says the network is down.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        HistoryActivity offline = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((RecyclerView) offline.findViewById(R.id.history_recycler)).getAdapter().getItemCount());
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionListShowsTheSettingsPages() throws Exception {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.check_app_list);
        assertTrue(list.getAdapter().getCount() >= 2);
        int boot = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("自启动权限".equals(((TextView) row.findViewById(R.id.permission_title)).getText().toString())) boot = i;
        }
        assertTrue(boot >= 0);
        list.performItemClick(list.getAdapter().getView(boot, null, list), boot, 0);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void drawerShowsTheUserAndLogOutClearsIt() throws Exception {
        serverUser(newPhone());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        View header = ((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("tester", ((TextView) header.findViewById(R.id.user_nick_name)).getText().toString());
        assertEquals(View.VISIBLE, header.findViewById(R.id.logout).getVisibility());

        header.findViewById(R.id.logout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.NEUTRAL).performClick();
        assertTrue("cancel keeps the user", UserDBManager.getInstance().isLoginUser());

        header.findViewById(R.id.logout).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(UserDBManager.getInstance().isLoginUser());
        assertEquals("请登录", ((TextView) header.findViewById(R.id.user_nick_name)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.logout).getVisibility());
    }
}
