/*
 * Builds and posts a high-priority notification whose body and heads-up view are both a
 * caller-given RemoteViews, under the id fixed at construction, and cancels that same id again.
 * Each instance holds the context, that id and the system NotificationManager, so
 * notify_customview and clear always act on one notification slot. On Android 8 and later the
 * "remind" channel is registered before each post, because the builder names that channel.
 */
package com.pelvavio.vring.common.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

/**
 * Shows and clears the notification with one fixed id.
 */
public class NotifyUtil {

    private static final String CHANNEL_ID = "remind";

    private final Context context;
    /**
     * Posting again with this id replaces the shown notification instead of adding a second one,
     * and clear cancels by it.
     */
    private final int notifyId;
    private final NotificationManager manager;

    public NotifyUtil(Context context, int notifyId) {
        this.context = context;
        this.notifyId = notifyId;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Shows a notification with a custom view (also as heads-up view) that opens intent when
     * tapped; sound, vibrate and lights switch the matching defaults on.
     */
    public void notify_customview(RemoteViews remoteViews, PendingIntent intent, int smallIcon, String ticker,
                                  boolean sound, boolean vibrate, boolean lights) {
        // On Android 8 and up a notification on an unregistered channel is not shown; registering
        // an existing channel again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "remind",
                    NotificationManager.IMPORTANCE_HIGH));
        }
        // Flags are ORed together, e.g. sound and lights give DEFAULT_SOUND | DEFAULT_LIGHTS = 1 |
        // 4 = 5; all false leaves 0, so no default sound, vibration or lights.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        // Builder priority and the heads-up view matter on systems before Android 8, where channel
        // importance does not exist.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContent(remoteViews)
                .setCustomHeadsUpContentView(remoteViews)
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(defaults);
        manager.notify(notifyId, builder.build());
    }

    public void clear() {
        // Cancelling an id that is not shown does nothing.
        manager.cancel(notifyId);
    }
}
