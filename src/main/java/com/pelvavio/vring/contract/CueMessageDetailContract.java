/*
 * Defines a view and presenter for ReminderListItem details. The presenter hands each list to the
 * view through setupCueHomeList together with a hasMore flag, rather than exposing the list
 * through getters.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.List;

public interface CueMessageDetailContract {

    interface View extends BaseView<Presenter> {

        void setupCueHomeList(List<ReminderListItem> reminderListItems, boolean hasMore);

        void refreshComplete();

    }

    interface Presenter extends BasePresenter {

        void getCueMessageDetails(boolean isRefresh);

    }
}
