/*
 * Starts sending a reminder by requesting an audio upload token and then a subtitles upload token
 * for the same reminder. Both calls go through the reminder request manager, and the view is kept
 * but not used here.
 */
package com.pelvavio.vring.presenter.send;

import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.contract.send.SendReminderContract;
import com.pelvavio.vring.model.reminder.Reminder;

/**
 * SendReminder Module Presenter
 */

public class SendReminderPresenter implements SendReminderContract.Presenter {

    private SendReminderContract.View mView;

    public SendReminderPresenter(SendReminderContract.View view) {
        mView = view;
    }

    @Override
    public void sendReminder(Reminder reminder) {
        ReminderRequestManager.getInstance().getQiNiuAudioToken(reminder);
        ReminderRequestManager.getInstance().getQiNiuSubtitlesToken(reminder);
    }

}
