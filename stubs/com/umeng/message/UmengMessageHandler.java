// Stand-in for Umeng push (see PushAgent): hands a message to the custom or the notification path.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void handleMessage(Context context, UMessage message) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(message.display_type)) {
            dealWithCustomMessage(context, message);
        } else {
            dealWithNotificationMessage(context, message);
        }
    }

    public void dealWithCustomMessage(Context context, UMessage message) {
    }

    /**
     * This notification carries only the title, the text and the app icon, and the sound mode set
     * on PushAgent is never read, unlike the Umeng SDK.
     */
    public void dealWithNotificationMessage(Context context, UMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(context)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setSmallIcon(context.getApplicationInfo().icon)
                .build();
        manager.notify(message.msg_id == null ? 0 : message.msg_id.hashCode(), notification);
    }
}
