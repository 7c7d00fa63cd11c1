/*
 * Keeps AcceptService running by starting it each time the system delivers a start command, a
 * posted notification or a removed notification to this listener. All three paths go through one
 * private helper that builds an explicit intent. The listener does nothing with the notification
 * itself beyond logging it.
 */
package com.pelvavio.vring.service.notification;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import com.pelvavio.vring.service.accept.AcceptService;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class SystemNotificationService extends NotificationListenerService {



    @Override
    public IBinder onBind(Intent intent){
        return super.onBind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        Log.i("==TAG==",  "SystemNotificationService onStartCommand");
        // Starting a service that is already running does not create a second instance; it only
        // delivers another start command to it, so calling this on every event does not multiply
        // services.
        startAcceptService();


        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        //收到通知时启动接收服务
        Log.i("==TAG==",  "SystemNotificationService onNotificationPosted" + sbn.toString());
        startAcceptService();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("==TAG==",  "SystemNotificationService onNotificationRemoved" + sbn.toString());
        startAcceptService();
    }

    private void startAcceptService(){
        Intent intent = new Intent(Intent.ACTION_RUN);
        intent.setClass(this.getApplicationContext(), AcceptService.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The intent names AcceptService by class, so ACTION_RUN travels as data and does not
        // choose the target.
        startService(intent);
    }
}
