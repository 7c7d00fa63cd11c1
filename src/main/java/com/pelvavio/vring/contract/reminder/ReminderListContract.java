/*
 * Declares a reminder list whose presenter hands ReminderListItem lists to the view along with
 * isRefresh and isAutoCompile flags. The view also exposes its RecyclerView, which gives the
 * presenter direct access to the list widget.
 */
package com.pelvavio.vring.contract.reminder;

import android.support.v7.widget.RecyclerView;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.List;

public interface ReminderListContract {

    interface View extends BaseView<Presenter> {

        void setupReminderList(List<ReminderListItem> list, boolean isRefresh, boolean isAutoCompile);

        void refreshComplete();

        RecyclerView getReminderListRecyclerView();
    }

    interface Presenter extends BasePresenter {

        void getReminderList(boolean isRefresh);

    }
}
