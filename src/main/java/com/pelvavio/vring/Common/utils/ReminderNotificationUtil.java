/*
 * Posts a heads-up notification with a custom layout for an incoming reply or friend question,
 * whose tap opens ReminderListPreviewActivity with the ReplyReminder and its parts as extras. Both
 * methods build the same intent and extras and differ only in title, message source, icon and
 * ticker text.
 */
package com.pelvavio.vring.common.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.pelvavio.vring.R;
import com.pelvavio.vring.activity.preview.ReminderListPreviewActivity;
import com.pelvavio.vring.model.reminder.ReplyReminder;

public class ReminderNotificationUtil {

    /**
     * replyReminder.getRemind() must not be null, since it is read for an extra and again for the
     * message text.
     */
    public static void notifyReminderView(final Context context, ReplyReminder replyReminder) {
        Intent intent = new Intent(context, ReminderListPreviewActivity.class);
        // With SINGLE_TOP, if the preview activity is already on top it gets the intent through
        // onNewIntent rather than a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("replyReminder", replyReminder);
        intent.putExtra("reminder", replyReminder.getRemind());
        intent.putExtra("pushUser", replyReminder.getSendUserInfoVO());
        intent.putExtra("receiveUser", replyReminder.getReceiveUserInfoVO());
        intent.putExtra("listType", "2");
        intent.putExtra("isReplyPush", true);
        // Each call takes its request code from uptime, so distinct notifications get distinct
        // PendingIntents; with a reused code, FLAG_UPDATE_CURRENT would replace an earlier
        // notification's extras. The long is cast to int, so after 2^31 ms, about 24.8 days of
        // uptime, the code wraps to negative values.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews rvHeadsUp = new RemoteViews(context.getPackageName(), R.layout.view_reminder_notification);
        // The tap target is the layout's content view, so a tap there fires the same PendingIntent
        // that is also passed to notify_customview.
        rvHeadsUp.setOnClickPendingIntent(R.id.content, pendingIntent);
        NotifyUtil notifyUtil = new NotifyUtil(context, 5);
        rvHeadsUp.setTextViewText(R.id.title, "你收到了一条回复");
        rvHeadsUp.setTextViewText(R.id.message, replyReminder.getRemind().getReplySubtitles());
        notifyUtil.notify_customview(rvHeadsUp, pendingIntent, R.mipmap.ic_launcher, "您有一条新通知", true, true, false);
    }

    public static void notifyQuestionView(final Context context, ReplyReminder replyReminder) {
        Intent intent = new Intent(context, ReminderListPreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("replyReminder", replyReminder);
        intent.putExtra("reminder", replyReminder.getRemind());
        intent.putExtra("pushUser", replyReminder.getSendUserInfoVO());
        intent.putExtra("receiveUser", replyReminder.getReceiveUserInfoVO());
        intent.putExtra("listType", "2");
        intent.putExtra("isReplyPush", true);
        // The extras match notifyReminderView exactly, including listType "2" and isReplyPush
        // true.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews rvHeadsUp = new RemoteViews(context.getPackageName(), R.layout.view_reminder_notification);
        rvHeadsUp.setOnClickPendingIntent(R.id.content, pendingIntent);
        NotifyUtil notifyUtil = new NotifyUtil(context, 5);
        rvHeadsUp.setTextViewText(R.id.title, "你收到来自好友的问题");
        // Questions show getSubtitles(), while replies use getReplySubtitles().
        rvHeadsUp.setTextViewText(R.id.message, replyReminder.getRemind().getSubtitles());
        notifyUtil.notify_customview(rvHeadsUp, pendingIntent, R.mipmap.icon, "您有一条来自好友的问题", true, true, false);
    }

}
