package com.pelvavio.vring;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvavio.vring.activity.CueMessageDetailsActivity;
import com.pelvavio.vring.activity.CueMessageHistoryListActivity;
import com.pelvavio.vring.activity.VideoLinkWebViewActivity;
import com.pelvavio.vring.activity.contact.ContactActivity;
import com.pelvavio.vring.activity.main.MainActivity;
import com.pelvavio.vring.activity.preview.HomeVideoPreviewActivity;
import com.pelvavio.vring.activity.preview.ReminderListPreviewActivity;
import com.pelvavio.vring.activity.reminder.EditReminder;
import com.pelvavio.vring.activity.reminder.SoundEffectDialog;
import com.pelvavio.vring.activity.send.SendReminderActivity;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.reminder.AcceptReminder;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.entity.reminder.ReminderListItem;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.reminder.Reminder;
import com.pelvavio.vring.service.accept.AcceptService;
import com.pelvavio.vring.service.download.DownLoadAudioService;
import com.pelvavio.vring.service.download.DownLoadTxTService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reminder jobs (browse, record and send, receive, reply, history) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {

    /**
     * Robolectric application, fetched again before each test. Activities and services started
     * outside an activity's own shadow are read from its shadow.
     */
    private Application app;

    /**
     * Stores a local user with id 1 so that screens reading the logged-in user find one. The
     * nickname set here is the one later expected as the sender name on the received reminder and
     * in its pop-up title.
     */
    @Before
    public void login() {
        app = RuntimeEnvironment.getApplication();
        LocalUser me = new LocalUser();
        me.setUserId(1);
        me.setUserPhoneNumber("10000000001");
        me.setUserNickName("官方提醒");
        UserDBManager.getInstance().updateUserLocalData(me);
    }

    @After
    public void hostSaysNothing() {
        // record passes words to the host through this property, and clearing it keeps one test's
        // words from reaching the next.
        System.clearProperty("vring.speech.words");
    }

    @Test
    public void cueHomeListsReminderVideosAndMessageIconOpensHistory() throws Exception {
        // setup() takes the activity through create, start and resume, so the cue list starts
        // loading at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cues = (RecyclerView) main.findViewById(R.id.cue_list);
        // The adapter is attached and filled asynchronously, so both its presence and its item
        // count are polled.
        await(() -> cues.getAdapter() != null && cues.getAdapter().getItemCount() >= 4);
        // The fourth newest cue (生日快乐) has a link: its preview shows it as a word that opens it.
        cues.scrollToPosition(4);
        View root = main.getWindow().getDecorView();
        // Robolectric does not lay out views by itself. Measuring and laying out the decor view at
        // 1080x1920 lets the scrolled-to position bind a view holder; otherwise
        // findViewHolderForAdapterPosition would have nothing to return.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        cues.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.video_image).performClick();
        // The preview is built from the Intent that the click started, so it receives the extras
        // the cue item supplied.
        HomeVideoPreviewActivity preview = Robolectric.buildActivity(HomeVideoPreviewActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        TextView link = (TextView) preview.findViewById(R.id.link_button);
        // Measuring with unspecified specs gives the text view its natural width, so a positive
        // width shows the link word has text to draw.
        link.measure(0, 0);
        assertTrue(link.isShown() && link.getMeasuredWidth() > 0);
        link.performClick();
        // The preview starts the web view itself, so the started activity is read from the
        // preview's shadow rather than the application's.
        assertEquals(VideoLinkWebViewActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.action_cue_message).performClick();
        // The message icon starts its activity through the application, so the application's
        // shadow holds that Intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(CueMessageHistoryListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void recordedReminderReachesARegisteredContactAndRingsAtItsAlarm() throws Exception {
        // The phone's one contact (OldVersionTest.PhoneData: Anna, 13800000000) is a registered user.
        int anna = post("/use-login.json", "userInfo.phoneNumber=13800000000").getAsJsonObject("result").get("userId").getAsInt();
        // Registers the contacts provider under the contacts authority so that ContactActivity's
        // query reaches it. The anna id from the login call above is used later to list the saved
        // reminder.
        Robolectric.buildContentProvider(OldVersionTest.PhoneData.class).create(ContactsContract.AUTHORITY);
        // A reminder with only a multimedia id and an originator is enough to open the editor. The
        // recording supplies the audio and subtitles.
        Reminder cue = new Reminder();
        cue.setMultimediaId("201");
        cue.setOriginatorUserId("1");
        EditReminder edit = Robolectric.buildActivity(EditReminder.class, new Intent(app, EditReminder.class).putExtra("reminder", cue)).setup().get();
        // The words are given with spaces, but the assertions below expect the server to hold them
        // joined as 该起床了.
        record(edit.findViewById(R.id.record_fab), "该 起床 了");
        chooseEffect(edit);
        // The effect choice makes the editor start the contact picker, whose Intent builds the
        // next screen.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView list = (RecyclerView) contacts.findViewById(R.id.contact_recycler);
        // header, Anna, the WeChat row
        await(() -> list.getChildCount() == 3);
        // getChildAt works here because all rows are on screen. Index 1 is the phone's single
        // contact, below the header.
        list.getChildAt(1).findViewById(R.id.item_contact_layout).performClick();
        SendReminderActivity sender = Robolectric.buildActivity(SendReminderActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        TextView status = (TextView) sender.findViewById(R.id.send_status);
        // The status shows 发送成功 only after the upload and save finish off the main thread, so it
        // is polled.
        await(() -> "发送成功".equals(status.getText().toString()));
        JsonObject item = get("/api/remind/list.json?remind.originatorUserId=" + anna + "&remind.pageIndex=1&remind.pageSize=20")
                .getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("该起床了", item.getAsJsonObject("remindVO").get("subtitles").getAsString());
        // subtitlesPath is a URL. Fetching it through text checks the uploaded subtitle file
        // itself, not just the stored field.
        assertEquals("该起床了", text(item.getAsJsonObject("remindVO").get("subtitlesPath").getAsString()));

        // The push service hands Anna the reminder the server saved, as its handler parses it.
        String remindId = item.getAsJsonObject("remindVO").get("remindId").getAsString();
        // Pushes the saved item with state 1, whereas the reply test below pushes with state 2.
        push(item, "1");
        runDownloads();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The alarm appears only after the pushed reminder's files are handled, so it is awaited
        // before the stored record is read.
        await(() -> alarms.peekNextScheduledAlarm() != null);
        // The accepted record is looked up in Realm by the server's remindId. Its sender nickname
        // must be the one stored in login.
        AcceptReminder accepted = Realm.getDefaultInstance().where(AcceptReminder.class).equalTo("reminderId", remindId).findFirst();
        assertNotNull(accepted);
        assertEquals("官方提醒", accepted.getUserBean().getNickname());
        // The downloaded audio must exist and be non-empty at the local path the record keeps.
        assertTrue(new File(accepted.getReminder().getAudioFilePath()).length() > 0);
        // The server's receiveState for this reminder must become "3" after the push is handled.
        // It is polled because that change travels over the network.
        await(() -> "3".equals(get("/api/remind/info.json?remind.remindId=" + remindId).getAsJsonArray("result")
                .get(0).getAsJsonObject().getAsJsonObject("remindVO").get("receiveState").getAsString()));

        // At the alarm, the reminder pops up over the screen.
        alarms.peekNextScheduledAlarm().operation.send();
        // Sending the alarm's PendingIntent only queues the delivery, so idling the main looper
        // runs the receiver that shows the window.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        View shown = null;
        // Scans every view added through the WindowManager and keeps the last one that contains
        // remind_name, the pop-up's title field.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) if (v.findViewById(R.id.remind_name) != null) shown = v;
        assertNotNull("no RemindToast shown", shown);
        // The title wraps the nickname stored in login between tildes.
        assertEquals("~ 来自官方提醒的提醒 ~", ((TextView) shown.findViewById(R.id.remind_name)).getText().toString());
    }

    @Test
    public void pushedReminderWhoseFilesTheServerLacksLeavesNoFilesAndSetsNoAlarm() throws Exception {
        // Both file addresses answer 404: nothing is saved at the local paths, no completion is broadcast, no alarm is set.
        String base = "http://127.0.0.1:" + System.getProperty("vring.port") + "/";
        // The save call returns the new reminder's id as result. Both file addresses lie under the
        // server root, next to paths the server does not serve.
        String id = post("/api/remind/save.json", "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002"
                + "&remind.audioPath=" + base + "gone.wav&remind.subtitlesPath=" + base + "gone.txt").get("result").getAsString();
        push(get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result").get(0).getAsJsonObject(), "1");
        shadowOf(Looper.getMainLooper()).idle();
        // The download Intents are kept because their mediaInfo extra carries the local paths that
        // must stay absent.
        RemindBean audio = null, txt = null;
        // getNextStartedService removes each Intent as it returns it, so the loop ends once every
        // started service has been read.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(DownLoadAudioService.class.getName())) {
                // startCommand(0, 1) passes flags 0 and start id 1, as for a first start by the
                // system.
                Robolectric.buildService(DownLoadAudioService.class, started).create().startCommand(0, 1);
                audio = (RemindBean) started.getSerializableExtra("mediaInfo");
            } else if (started.getComponent().getClassName().equals(DownLoadTxTService.class.getName())) {
                Robolectric.buildService(DownLoadTxTService.class, started).create().startCommand(0, 1);
                txt = (RemindBean) started.getSerializableExtra("mediaInfo");
            }
        }
        // The failing downloads end off the main thread with no result to wait for, so a fixed
        // second passes before the checks.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(audio.getAudioFilePath()).exists());
        assertFalse(new File(txt.getTxtFilePath()).exists());
        // The action doubles as the failure message, so a failing run names the broadcast it
        // found.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) assertFalse(sent.getAction(), sent.getAction().startsWith("down_"));
        // Without both files no alarm may be queued at all.
        assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm());
    }

    @Test
    public void twoRemindersPushedBeforeTheirFilesArriveEachGetTheirOwnFilesAndAlarm() throws Exception {
        String base = "http://127.0.0.1:" + System.getProperty("vring.port") + "/media/";
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            // Both reminders are saved and pushed before any download runs, so the handler holds
            // two pending reminders at once.
            ids[i] = post("/api/remind/save.json", "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002"
                    + "&remind.audioPath=" + base + "cue" + i + ".wav&remind.subtitlesPath=" + base + "cue" + i + ".txt").get("result").getAsString();
            push(get("/api/remind/info.json?remind.remindId=" + ids[i]).getAsJsonArray("result").get(0).getAsJsonObject(), "1");
        }
        runDownloads();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Two scheduled alarms show that each reminder got its own alarm rather than one replacing
        // the other.
        await(() -> alarms.getScheduledAlarms().size() == 2);
        for (int i = 0; i < 2; i++) {
            AcceptReminder accepted = Realm.getDefaultInstance().where(AcceptReminder.class).equalTo("reminderId", ids[i]).findFirst();
            assertNotNull(ids[i], accepted);
            // The served file is read again so that the local copy's length can be compared with
            // the bytes the server actually sends for that reminder.
            try (InputStream in = new URL(base + "cue" + i + ".wav").openStream()) {
                assertEquals(in.readAllBytes().length, new File(accepted.getReminder().getAudioFilePath()).length());
            }
        }
    }

    @Test
    public void historyListsTheConversationAndOpensItsDetails() throws Exception {
        // The subtitle is URL-encoded because the form body goes out as
        // application/x-www-form-urlencoded in UTF-8.
        String form = "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002&remind.subtitles="
                + URLEncoder.encode("吃药", "UTF-8") + "&remind.audioPath=x.wav";
        post("/api/remind/save.json", form);
        CueMessageHistoryListActivity history = Robolectric.buildActivity(CueMessageHistoryListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_reminder_list);
        // Both the adapter count and the child count are awaited, so getChildAt(0) has a bound row
        // to click.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(CueMessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        CueMessageDetailsActivity detail = Robolectric.buildActivity(CueMessageDetailsActivity.class, details).setup().get();
        RecyclerView items = (RecyclerView) detail.findViewById(R.id.cue_message_details_list);
        // The session id joins user 1's number and the recipient's number with a hyphen, the
        // sender's first.
        assertEquals("10000000001-10000000002", details.getStringExtra("sessionId"));
        // the conversation's reminders plus the footer row
        await(() -> items.getAdapter().getItemCount() > 1);
    }

    @Test
    public void voiceReplyIsSavedAndItsPushNotifiesTheSenderAndMarksTheReminderReplied() throws Exception {
        // A reminder from user 1 to 10000000002 with only an audio path. Its id is read back to
        // open and check it.
        String id = post("/api/remind/save.json", "remind.originatorUserId=1&remind.recipientPhoneNumber=10000000002"
                + "&remind.audioPath=y.wav").get("result").getAsString();
        // The received reminder's preview (as the conversation list opens it): hold the record button and answer by voice.
        ReminderListItem item = new Gson().fromJson(get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result").get(0),
                ReminderListItem.class);
        // Gson maps the server item onto ReminderListItem so that its reminder and both user
        // records can be passed as the extras the preview reads.
        Intent open = new Intent(app, ReminderListPreviewActivity.class).putExtra("reminder", item.getRemindVO())
                .putExtra("pushUser", item.getSendUserInfoVO()).putExtra("receiveUser", item.getReceiveUserInfoVO()).putExtra("listType", "2");
        ReminderListPreviewActivity preview = Robolectric.buildActivity(ReminderListPreviewActivity.class, open).setup().get();
        // Recording on the preview answers the reminder. The words 好的 later appear as
        // replySubtitles on the server.
        record(preview.findViewById(R.id.record_fab), "好的");
        chooseEffect(preview);
        SendReminderActivity sender = Robolectric.buildActivity(SendReminderActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        // The status is read from the sender each poll because the upload and save finish off the
        // main thread.
        await(() -> "发送成功".equals(((TextView) sender.findViewById(R.id.send_status)).getText().toString()));
        JsonObject replied = get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("好的", replied.getAsJsonObject("remindVO").get("replySubtitles").getAsString());
        // The reply is pushed back with state 2, after the server already holds replySubtitles.
        push(replied, "2");
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the reply push.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // After the reply push, the server's receiveState for the reminder is polled until it
        // reads "13".
        await(() -> "13".equals(get("/api/remind/info.json?remind.remindId=" + id).getAsJsonArray("result")
                .get(0).getAsJsonObject().getAsJsonObject("remindVO").get("receiveState").getAsString()));
    }

    /** Holds the record button for a moment while the host (the microphone's owner) says the given words. */
    private static void record(View button, String words) {
        // Marks external storage as mounted and gives every media source a 1000 ms duration, so
        // the recording and its playback find storage and a clip length.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The host reads this property as the recognized speech. hostSaysNothing clears it after
        // the test.
        System.setProperty("vring.speech.words", words);
        // Down and up go straight to the button with zero times and coordinates.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // listening starts 500 ms after the press
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Releasing after 600 ms of looper time ends the recording that the press started.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Keeps the plain voice on the effect screen the recording opened and hands the choice back to its host. */
    private static void chooseEffect(Activity host) throws Exception {
        // The effect screen opens on its own after the release, so the request for a result is
        // polled.
        await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SoundEffectDialog.class.getName(), opened.intent.getComponent().getClassName());
        // The dialog is built from the requesting Intent so it receives the recording's extras.
        SoundEffectDialog effects = Robolectric.buildActivity(SoundEffectDialog.class, opened.intent).setup().get();
        effects.findViewById(R.id.ok_button).performClick();
        // A short idle lets the OK click finish and set the result before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Robolectric does not pass results between activities built separately, so the dialog's
        // code and Intent are handed to the host by hand.
        shadowOf(host).receiveResult(opened.intent, shadowOf(effects).getResultCode(), shadowOf(effects).getResultIntent());
    }

    /** Hands a server list item to AcceptService's push handler as a Umeng custom message. */
    private void push(JsonObject item, String state) throws Exception {
        // The custom body carries the item's three parts under the keys remind, sendUserInfoVO and
        // receiveUserInfoVO.
        JsonObject custom = new JsonObject();
        custom.add("remind", item.get("remindVO"));
        custom.add("sendUserInfoVO", item.get("sendUserInfoVO"));
        custom.add("receiveUserInfoVO", item.get("receiveUserInfoVO"));
        // The Umeng message has msg_id m plus the state, display_type custom, the JSON text as
        // body.custom, and the state in extra.
        JSONObject push = new JSONObject().put("msg_id", "m" + state).put("display_type", "custom")
                .put("body", new JSONObject().put("custom", custom.toString()))
                .put("extra", new JSONObject().put("state", state));
        // AcceptService is created first because the handler called below is AcceptService's push
        // handler.
        Robolectric.buildService(AcceptService.class).create();
        // The message goes straight to the handler on the test thread, without any network
        // delivery.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, new UMessage(push));
    }

    /** As the system would, runs the download services that the push handler started. */
    private void runDownloads() {
        // Idles first so that services started through looper posts are queued before the loop
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(DownLoadAudioService.class.getName())) {
                // Each download service is created and started with the Intent the handler gave
                // it, as the system would.
                Robolectric.buildService(DownLoadAudioService.class, started).create().startCommand(0, 1);
            } else if (started.getComponent().getClassName().equals(DownLoadTxTService.class.getName())) {
                Robolectric.buildService(DownLoadTxTService.class, started).create().startCommand(0, 1);
            }
            // the services name their files by the clock's milliseconds
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        }
    }

    private static String text(String url) throws Exception {
        // Reads the whole response body and decodes it as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
            // Enabling output turns the request into a POST whose body is the form.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws on an error status here, so a failing server call fails the
        // test.
        try (InputStream in = c.getInputStream()) {
            java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            // Each endpoint is expected to answer with a JSON object, which is parsed as one.
            return JsonParser.parseString(b.toString("UTF-8")).getAsJsonObject();
        }
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Polls up to 100 times, 50 ms apart (about 5 s), idling the main looper before each check
        // so posted callbacks run.
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // A last idle and check lets a condition that turns true on the final pass still succeed.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.call());
    }
}
