package com.pelvavio.vring;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavio.vring.activity.CueMessageDetailsActivity;
import com.pelvavio.vring.activity.CueMessageHistoryListActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.AcceptReminder;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.service.accept.AcceptService;
import com.pelvavio.vring.service.download.DownLoadAudioService;
import com.pelvavio.vring.service.download.DownLoadTxTService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminder jobs (browse, send, receive, history) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    private Application app;

    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        LocalUser me = new LocalUser();
        me.setUserId(1);
        me.setUserPhoneNumber("10000000001");
        me.setUserNickName("官方提醒");
        UserDBManager.getInstance().updateUserLocalData(me);
    }

    @Test
    public void cueHomeListsReminderVideosAndMessageIconOpensHistory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cues = (RecyclerView) main.findViewById(R.id.cue_list);
        await(() -> cues.getAdapter() != null && cues.getAdapter().getItemCount() >= 4);
        main.findViewById(R.id.action_cue_message).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CueMessageHistoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void sentReminderReachesRecipientAndRingsAtItsAlarm() throws Exception {
        Reminder reminder = new Reminder();
        reminder.setOriginatorUserId("1");
        reminder.setRecipientPhoneNumber("10000000002");
        reminder.setRecipientUserId("2");
        reminder.setSubtitles("该起床了");
        reminder.setAudioPath("sound-t1.wav");
        reminder.setSubtitlesPath("sound-t1.txt");
        reminder.setAudioFilePath(file("a.wav", "RIFF-audio").getPath());
        reminder.setSubtitlesFilePath(file("a.txt", "该起床了").getPath());
        Intent send = new Intent(app, SendReminderActivity.class).putExtra("reminder", reminder);
        SendReminderActivity sender = Robolectric.buildActivity(SendReminderActivity.class, send).setup().get();
        TextView status = (TextView) sender.findViewById(R.id.send_status);
        await(() -> "发送成功".equals(status.getText().toString()));

        // The push service hands the recipient the reminder the server saved, as its handler parses it.
        JsonObject item = get("/api/remind/list.json?remind.originatorUserId=2&remind.pageIndex=1&remind.pageSize=20")
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("该起床了", item.getAsJsonObject("remindVO").get("subtitles").getAsString());
        String remindId = item.getAsJsonObject("remindVO").get("remindId").getAsString();
        push(item, "1");
        shadowOf(Looper.getMainLooper()).idle();
        // As the system would, run the download services the handler started.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(DownLoadAudioService.class.getName())) {
                Robolectric.buildService(DownLoadAudioService.class, started).create().startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(DownLoadTxTService.class.getName())) {
                Robolectric.buildService(DownLoadTxTService.class, started).create().startCommand(0, 1);
            }
        }

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        await(() -> alarms.peekNextScheduledAlarm() != null);
        AcceptReminder accepted = Realm.getDefaultInstance().where(AcceptReminder.class).a("reminderId", remindId).i();
        assertNotNull(accepted);
        assertEquals("官方提醒", accepted.getUserBean().getNickname());
        assertTrue(new File(accepted.getReminder().getAudioFilePath()).length() > 0);
        await(() -> "3".equals(get("/api/remind/info.json?remind.remindId=" + remindId).getAsJsonArray("result")
                .get(0).getAsJsonObject().getAsJsonObject("remindVO").get("receiveState").getAsString()));

        // At the alarm, the reminder pops up over the screen.
        alarms.peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View shown = null;
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v.findViewById(R.id.remind_name) != null) shown = v;
        assertNotNull("no RemindToast shown", shown);
        assertEquals("~ 来自官方提醒的提醒 ~", ((TextView) shown.findViewById(R.id.remind_name)).getText().toString());
    }

    @Test
    public void historyListsTheConversationAndOpensItsDetails() throws Exception {
        String form = "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002&remind.subtitles="
                + URLEncoder.encode("吃药", "UTF-8") + "&remind.audioPath=x.wav";
        post("/api/remind/save.json", form);
        CueMessageHistoryListActivity history = Robolectric.buildActivity(CueMessageHistoryListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_reminder_list);
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(CueMessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        CueMessageDetailsActivity detail = Robolectric.buildActivity(CueMessageDetailsActivity.class, details).setup().get();
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.cue_message_details_list);
        assertEquals("10000000001-10000000002", details.getStringExtra("sessionId"));
        // the conversation's reminders plus the footer row
        await(() -> items.getAdapter().getItemCount() > 1);
    }

    @Test
    public void replyPushNotifiesTheSenderAndMarksTheReminderReplied() throws Exception {
        String id = post("/api/remind/save.json", "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002"
                + "&remind.audioPath=y.wav").get("result").getAsString();
        post("/api/remind/save.json", "remind.remindId=" + id + "&remind.replySubtitles=" + URLEncoder.encode("好的", "UTF-8"));
        push(get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result").get(0).getAsJsonObject(), "2");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        await(() -> "13".equals(get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result")
                .get(0).getAsJsonObject().getAsJsonObject("remindVO").get("receiveState").getAsString()));
    }

    /** Hands a server list item to AcceptService's push handler as a Umeng custom message. */
    private void push(JsonObject item, String state) throws Exception {
        JsonObject custom = new JsonObject();
        custom.add("remind", item.get("remindVO"));
        custom.add("sendUserInfoVO", item.get("sendUserInfoVO"));
        custom.add("receiveUserInfoVO", item.get("receiveUserInfoVO"));
        JSONObject push = new JSONObject().put("msg_id", "m" + state).put("display_type", "custom")
                .put("body", new JSONObject().put("custom", custom.toString()))
                .put("extra", new JSONObject().put("state", state));
        Robolectric.buildService(AcceptService.class).create();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(push));
    }

    private static File file(String name, String content) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    private static JsonObject get(String path) throws Exception {
        return call(path, null);
    }

    private static JsonObject post(String path, String form) throws Exception {
        return call(path, form);
    }

    private static JsonObject call(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("vring.port") + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
        }
    }

    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }
}
