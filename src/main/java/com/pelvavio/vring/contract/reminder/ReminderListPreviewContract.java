/*
 * Declares a reminder preview. The presenter sends a reply Reminder, reports whether audio is
 * playing and has its own onDestroy. The view supplies a Context and starts video or audio from a
 * URL string.
 */
package com.pelvavio.vring.contract.reminder;

import android.content.Context;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.model.reminder.Reminder;

public interface ReminderListPreviewContract {

    interface Presenter extends BasePresenter {

        void sendReply(Reminder reminder);

        boolean isPlayAudio();

        void onDestroy();

    }

    interface View extends BaseView<Presenter> {

        Context getActivityContext();

        void startVideo(String playVideoUrl);

        void startAudio(String audioUrl);
    }

}
