/*
 * Handles reminder messages that arrive as JSON. sendMessage parses one and stores it by remind
 * id, starts audio and text download services for it, shows a question notification and reports
 * state 3. sendReplyReminder only notifies and reports state 13. Receiver handles the two
 * download-complete broadcasts, writes each file path into the stored reminder, and hands it to
 * addAlarm once both downloads for its id are done. The static collections are shared by every
 * presenter instance and by the receiver.
 */
package com.pelvavio.vring.presenter.accept;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.ReminderNotificationUtil;
import com.pelvavio.vring.common.utils.reminder.ReminderUtils;
import com.pelvavio.vring.contract.accept.AcceptContract;
import com.pelvavio.vring.entity.reminder.RemindBean;
import com.pelvavio.vring.model.reminder.ReplyReminder;
import com.pelvavio.vring.service.download.DownLoadAudioService;
import com.pelvavio.vring.service.download.DownLoadTxTService;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AcceptPresenter implements AcceptContract.Presenter {

    private Context mContext;
    /**
     * The reminders of sendMessage whose downloads are not both done, by remind id. Receiver writes
     * the downloaded file paths into them, so each is put here before its downloads start.
     */
    private static final Map<Integer, ReplyReminder> replyReminders = new HashMap<>();
    /**
     * The remind ids whose audio or text download has finished. Once both are in, the reminder
     * leaves all three.
     */
    private static final Set<Integer> audioComplete = new HashSet<>();
    private static final Set<Integer> txtComplete = new HashSet<>();

    public AcceptPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void sendMessage(String msg) {

        // Every "#{url}" placeholder in the JSON is replaced with the vring.media.url system
        // property before parsing, or with the built-in default when that property is unset.
        msg = msg.replace("#{url}", System.getProperty("vring.media.url", "http://video.media.example/"));
        LogUtils.i(msg);
        Gson gson = new GsonBuilder().create();

        // The TypeToken tells Gson the target type to parse into.
        ReplyReminder replyReminder = gson.fromJson(msg, new TypeToken<ReplyReminder>() {
        }.getType());
        replyReminders.put(replyReminder.getRemind().getRemindId(), replyReminder);

        // The directory at Constants.FILE_BEGIN is created, with any missing parents, before
        // either download service is started.
        File file = new File(Constants.FILE_BEGIN);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Both services get the same RemindBean under "mediaInfo" and differ only in service class
        // and action; Receiver matches their completions by that bean's remind id.
        Intent audioIntent = new Intent(mContext, DownLoadAudioService.class);
        audioIntent.setAction("NewAudioTask");
        audioIntent.putExtra("mediaInfo", replyReminder.getRemind());
        mContext.startService(audioIntent);

        Intent textIntent = new Intent(mContext, DownLoadTxTService.class);
        textIntent.setAction("NewTxtTask");
        textIntent.putExtra("mediaInfo", replyReminder.getRemind());
        mContext.startService(textIntent);

        ReminderNotificationUtil.notifyQuestionView(mContext, replyReminder);

        // The remind id is sent as a string with 3 as the new state; this call is made right after
        // the services start and does not wait for the downloads.
        ReminderRequestManager.getInstance().changeReminderStateById(replyReminder.getRemind().getRemindId() + "", 3);
    }

    @Override
    public void sendReplyReminder(String content) {
        // Same placeholder replacement and parsing as sendMessage, but nothing is stored or
        // downloaded: the reminder is only shown and reported with state 13.
        content = content.replace("#{url}", System.getProperty("vring.media.url", "http://video.media.example/"));
        Gson gson = new GsonBuilder().create();
        ReplyReminder reminder = gson.fromJson(content, new TypeToken<ReplyReminder>() {
        }.getType());

        ReminderNotificationUtil.notifyReminderView(mContext, reminder);
        ReminderRequestManager.getInstance().changeReminderStateById(reminder.getRemind().getRemindId() + "", 13);
    }

    /**
     * Both files are on disk: the reminder from its sender goes to the alarm clock and Realm.
     */
    private static void addAlarm(Context context, ReplyReminder replyReminder) {
        ReminderUtils.addReminder2System(context, replyReminder.getRemind(), replyReminder.getSendUserInfoVO(),
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * As a static nested class it reaches only the outer class's static collections, never a
     * presenter instance.
     */
    public static class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // An intent without an action is ignored. Other actions are read for the entity and
            // lookup but then match neither branch below.
            if (!TextUtils.isEmpty(action)) {
                // The entity extra names the reminder whose download finished.
                RemindBean entity = (RemindBean) intent.getExtras().get("entity");
                Integer id = entity.getRemindId();
                // The entry stored by sendMessage receives the file paths, not the broadcast's own
                // entity, and that stored entry is what addAlarm later gets.
                ReplyReminder replyReminder = replyReminders.get(id);
                if ("down_audio_complete".equals(action)) {
                    replyReminder.getRemind().setAudioFilePath(entity.getAudioFilePath());
                    audioComplete.add(id);
                    // If the text download had already finished, the reminder's marks are cleared
                    // and its alarm is set.
                    if (txtComplete.contains(id)) {
                        audioComplete.remove(id);
                        txtComplete.remove(id);
                        addAlarm(context, replyReminders.remove(id));
                    }
                } else if ("down_txt_complete".equals(action)) {
                    replyReminder.getRemind().setTxtFilePath(entity.getTxtFilePath());
                    txtComplete.add(id);
                    if (audioComplete.contains(id)) {
                        audioComplete.remove(id);
                        txtComplete.remove(id);
                        addAlarm(context, replyReminders.remove(id));
                    }
                }
            }
        }
    }
}
