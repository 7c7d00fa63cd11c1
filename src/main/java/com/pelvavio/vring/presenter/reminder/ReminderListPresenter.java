/*
 * Keeps paging state for a reminder list and receives list results through
 * ReminderListDateSource.GetReminderListCallback. The constructor binds the presenter to the view
 * and creates its data source. onStart resets paging to the first page, each loaded batch advances
 * the page by one, and an error only ends the view's refresh.
 */
package com.pelvavio.vring.presenter.reminder;

import com.pelvavio.vring.contract.reminder.ReminderListContract;
import com.pelvavio.vring.data.reminder.ReminderListDateSource;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.List;

/**
 * 类描述：提醒列表
 */
public class ReminderListPresenter implements ReminderListContract.Presenter, ReminderListDateSource.GetReminderListCallback {
    private ReminderListContract.View    mView;
    private ReminderListDateSource       mReminderListDateSource;
    private String                       requestType;
    private String                       id;
    /**
     * Pages count from 1; e.g. after onStart and two loaded batches the value is 3.
     */
    private int                          pageIndex = 1 ;
    private String                       pageSize = "20";
    private String                       phoneNumber = "";

    public ReminderListPresenter(ReminderListContract.View view, String requestType, String userId, String phoneNumber) {
        mView = view;
        mView.setPresenter(this);
        this.id = userId;
        this.phoneNumber = phoneNumber;
        this.requestType = requestType;
        mReminderListDateSource = new ReminderListDateSource();
    }

    /********************************** ReminderListContract.Presenter ************************************/

    @Override
    public void onStart() {
        getReminderList(true);
    }

    @Override
    public void getReminderList(boolean clear) {
        if (clear) {
            // A clearing request restarts at page 1; otherwise the current page is kept.
            pageIndex = 1;
        }
    }

    /********************************** ReminderListDateSource.GetReminderListCallback ************************************/

    @Override
    public void onGetReminderLoaded(List<ReminderListItem> datas, String status, boolean clear, boolean isHaveMore) {
        // Advances on every loaded batch, whatever its status or isHaveMore value.
        pageIndex ++ ;
    }

    @Override
    public void onGetReminderError() {
        // Stops the view's refresh and leaves pageIndex unchanged.
        mView.refreshComplete();
    }
}
