/*
 * Declares a presenter that sends a Reminder, and a view whose one method supplies a Context.
 */
package com.pelvavio.vring.contract.send;

import android.content.Context;

import com.pelvavio.vring.model.reminder.Reminder;

public interface SendReminderContract {

    interface View {

        Context getActivityContext();

    }

    interface Presenter {

        void sendReminder(Reminder reminder);

    }
}
