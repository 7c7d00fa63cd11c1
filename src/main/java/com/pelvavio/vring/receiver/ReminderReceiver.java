package com.pelvavio.vring.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.entity.reminder.AcceptReminder;
import com.pelvavio.vring.widget.toast.RemindToast;

import io.realm.Realm;

/**
 * Fired by the alarm that ReminderUtils.addReminder2System sets. Looks up the accepted reminder by
 * its "reminderId" extra and shows it with its sender in a RemindToast.
 */
public class ReminderReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reminderId = intent.getStringExtra("reminderId");
        Realm realm = Realm.getDefaultInstance();
        AcceptReminder acceptReminder = realm.where(AcceptReminder.class)
                .equalTo("reminderId", reminderId).findFirst();
        if (acceptReminder == null || acceptReminder.getReminder() == null || acceptReminder.getUserBean() == null) {
            realm.close();
            return;
        }
        // The realm stays open: the toast reads the managed reminder and user again on play and send.
        MyApplication.isPopupRemind = true;
        RemindToast toast = new RemindToast();
        toast.onCreate(context);
        toast.onShow();
        toast.onPlay(acceptReminder.getReminder(), acceptReminder.getUserBean());
    }
}
