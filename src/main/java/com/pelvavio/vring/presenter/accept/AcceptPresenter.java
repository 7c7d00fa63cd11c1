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

/**
 * Handles an incoming reminder. It parses the JSON, starts the audio and text downloads, shows a
 * notification and reports a new reminder state. The fields are static so that Receiver, which the
 * system creates on its own, can reach them.
 */
public class AcceptPresenter implements AcceptContract.Presenter {

    private Context mContext;
    /**
     * Holds the reminder from the latest sendMessage, and each call replaces it. Receiver writes
     * the downloaded file paths into it, so it must be set before any download-complete broadcast
     * arrives.
     */
    private static ReplyReminder replyReminder;
    /**
     * Each flag marks one finished download. Once both are set they are reset together, ready for
     * the next reminder.
     */
    private static boolean audioComplete = false;
    private static boolean txtComplete = false;

    public AcceptPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void sendMessage(String msg) {

        // The #{url} placeholder is replaced with the media base address before parsing.
        msg = msg.replace("#{url}", System.getProperty("vring.media.url", "http://video.media.example/"));
        LogUtils.i(msg);
        Gson gson = new GsonBuilder().create();

        replyReminder = gson.fromJson(msg, new TypeToken<ReplyReminder>() {
        }.getType());

        // The download folder is created first so the services have somewhere to write.
        File file = new File(Constants.FILE_BEGIN);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Both services receive the same remind object. The action string picks the kind of task.
        Intent audioIntent = new Intent(mContext, DownLoadAudioService.class);
        audioIntent.setAction("NewAudioTask");
        audioIntent.putExtra("mediaInfo", replyReminder.getRemind());
        mContext.startService(audioIntent);

        Intent textIntent = new Intent(mContext, DownLoadTxTService.class);
        textIntent.setAction("NewTxtTask");
        textIntent.putExtra("mediaInfo", replyReminder.getRemind());
        mContext.startService(textIntent);

        ReminderNotificationUtil.notifyQuestionView(mContext, replyReminder);

        // Reported after the question notification is shown. Replies report 13 instead.
        ReminderRequestManager.getInstance().changeReminderStateById(replyReminder.getRemind().getRemindId() + "", 3);
    }

    @Override
    public void sendReplyReminder(String content) {
        content = content.replace("#{url}", System.getProperty("vring.media.url", "http://video.media.example/"));
        Gson gson = new GsonBuilder().create();
        // Parsed into a local, so a reply does not replace the reminder that the downloads write
        // into.
        ReplyReminder reminder = gson.fromJson(content, new TypeToken<ReplyReminder>() {
        }.getType());

        ReminderNotificationUtil.notifyReminderView(mContext, reminder);
        ReminderRequestManager.getInstance().changeReminderStateById(reminder.getRemind().getRemindId() + "", 13);
    }

    /**
     * Both files are on disk: the reminder from its sender goes to the alarm clock and Realm.
     */
    private static void addAlarm(Context context) {
        ReminderUtils.addReminder2System(context, replyReminder.getRemind(), replyReminder.getSendUserInfoVO(),
                (AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Receives the download-complete broadcasts and pairs the audio and text completions.
     */
    public static class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                // The entity extra may be missing. The path is copied only when it is present, but
                // the completion flag is set either way.
                RemindBean entity = (RemindBean) intent.getExtras().get("entity");
                if ("down_audio_complete".equals(action)) {
                    if (entity != null) {
                        replyReminder.getRemind().setAudioFilePath(entity.getAudioFilePath());
                    }
                    audioComplete = true;
                    // If the text download had already finished, both flags are cleared and the
                    // reminder's alarm is set.
                    if (txtComplete) {
                        audioComplete = false;
                        txtComplete = false;
                        addAlarm(context);
                    }
                } else if ("down_txt_complete".equals(action)) {
                    if (entity != null) {
                        replyReminder.getRemind().setTxtFilePath(entity.getTxtFilePath());
                    }
                    txtComplete = true;
                    if (audioComplete) {
                        audioComplete = false;
                        txtComplete = false;
                        addAlarm(context);
                    }
                }
            }
        }
    }
}
