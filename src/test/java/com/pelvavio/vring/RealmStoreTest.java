/*
 * Tests the app's Realm storage: ring records through RingDBManager, the logged-in user through
 * UserDBManager, received reminders through ReminderUtils, and history through HistoryDataBase.
 * openDatabase initialises Realm for the application, then deletes ring ids -2 and 7 and all
 * history, so these tests start without the rows they write. ring() builds records whose paths are
 * derived from the id, so reads can be checked against known values.
 */
package com.pelvavio.vring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelvavio.vring.db.RingDBManager;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.AcceptReminder;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.UserBean;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.history.HistoryDataBase;
import com.pelvavio.vring.model.history.HistoryInfo;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import android.app.AlarmManager;
import android.content.Context;
import com.pelvavio.vring.common.utils.reminder.ReminderUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's local database: rings, the logged-in user, received reminders and history. */
@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    @Before
    public void openDatabase() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Removes the two ring ids that the ring test writes.
        RingDBManager.deleteRingInfo(new Integer[]{-2, 7});
        HistoryDataBase.deleteAllData();
    }

    /**
     * Every path embeds the id, and the names embed the title. For example, ring(7, "x") has the
     * local audio path "/la/7" and the video name "video x".
     */
    private static RingDBManager ring(int id, String title) {
        return new RingDBManager(id, title, "video " + title, "v.mp4", "/v/" + id, 720, 1280, "audio " + title,
                "a.mp3", "/a/" + id, "singer", "album", "/p/" + id, "/lv/" + id, "/la/" + id, "/lp/" + id);
    }

    @Test
    public void savedRingIsReadBackOnceAndTheDefaultRingMovesLast() {
        ring(-2, "default").saveRingInfo();
        ring(7, "first").saveRingInfo();
        // A second save under id 7 replaces the first, so only "second" is read back.
        ring(7, "second").saveRingInfo();

        MultimediaVO vo = RingDBManager.getCurrentRingInfo(7);
        assertEquals("second", vo.getMultimediaTitle());
        assertEquals("/la/7", vo.getLocalAudioPath());
        assertEquals(1280, vo.getHeight());
        List<Integer> order = new ArrayList<>();
        for (RingDBManager saved : RingDBManager.getAllRingInfo()) {
            order.add(saved.getMultimediaId());
        }
        // The default ring, id -2, is listed after the others.
        assertEquals("[7, -2]", order.toString());
        // The default ring is read back with a create time of 0.
        assertEquals(0, RingDBManager.getAllRingInfo().get(1).getCreateTime());

        RingDBManager.deleteRingInfo(new Integer[]{7});
        // After deletion the lookup returns null rather than throwing.
        assertNull(RingDBManager.getCurrentRingInfo(7));
    }

    @Test
    public void onlyTheLastLoggedInUserIsKeptUntilLogout() {
        UserDBManager users = UserDBManager.getInstance();
        // Two logins in a row. Only the second user stays stored.
        for (int id : new int[]{11, 12}) {
            LocalUser user = new LocalUser();
            user.setUserId(id);
            user.setUserPhoneNumber("1380000" + id);
            users.updateUserLocalData(user);
        }
        assertTrue(users.isLoginUser());
        assertEquals(12, users.getUser().getUserId());
        assertEquals("138000012", users.getUser().getUserPhoneNumber());

        // Logging out removes the stored user, so isLoginUser is false and getUser is null.
        users.exitLogin();
        assertFalse(users.isLoginUser());
        assertNull(users.getUser());
    }

    /** A received reminder goes through ReminderUtils: stored once with its sender, its alarm set. */
    @Test
    public void receivedReminderIsStoredOnceWithItsSenderAndAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        RemindBean remind = new RemindBean();
        remind.setRemindId(501);
        remind.setReceiveState("3");
        remind.setRemindTime(1700000000000L);
        UserBean sender = new UserBean();
        // The sender's fields are set through the realmSet$ accessors.
        sender.realmSet$userId(77);
        sender.realmSet$nickname("old");
        ReminderUtils.addReminder2System(app, remind, sender, am);
        // The same reminder is added twice. The query below requires a single stored row.
        ReminderUtils.addReminder2System(app, remind, sender, am);

        // The reminder id is matched as the string "501".
        RealmResults<AcceptReminder> found = Realm.getDefaultInstance().where(AcceptReminder.class).equalTo("reminderId", "501").findAll();
        assertEquals(1, found.size());
        assertEquals(1700000000000L, found.get(0).getReminder().getRemindTime());
        assertEquals("old", found.get(0).getUserBean().getNickname());
        // The alarm is scheduled at the reminder's time.
        assertEquals(1700000000000L, shadowOf(am).getNextScheduledAlarm().getTriggerAtMs());
    }

    /**
     * The test passes only if the second copy throws IllegalArgumentException, so the same remind
     * id cannot be stored twice.
     */
    @Test(expected = IllegalArgumentException.class)
    public void aReminderIdIsStoredOnlyOnce() {
        final RemindBean remind = new RemindBean();
        remind.setRemindId(502);
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(remind));
        Realm.getDefaultInstance().executeTransaction(realm -> realm.copyToRealm(remind));
    }

    @Test
    public void historySavedInTheBackgroundIsQueriedAfterwards() throws InterruptedException {
        // saveAsync writes in the background. The loop polls up to 250 times, sleeping 20 ms and
        // idling the main looper each pass so the write's callbacks can run. That is about 5 s at
        // most.
        new HistoryDataBase("9", "title 9", "/m/9", "/p/9").saveAsync();
        List<HistoryInfo> history = HistoryDataBase.queryAllData();
        for (int i = 0; i < 250 && history.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            history = HistoryDataBase.queryAllData();
        }
        assertEquals(1, history.size());
        assertEquals("title 9", history.get(0).getMultimediaTitle());
    }
}
