/*
 * Declares a view and presenter for a history list of ReminderListItem entries. The presenter
 * holds the list and the end-of-data flag behind getCueList and isNoMore, so refreshList takes no
 * arguments.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.List;

public interface CueMessageHistoryContact {

    interface View extends BaseView<Presenter> {

        void refreshList();

        void onRefreshComplete();

    }

    interface Presenter extends BasePresenter {

        void getCueHomeHistoryList(boolean isRefresh);

        List<ReminderListItem> getCueList();

        boolean isNoMore();
    }
}
