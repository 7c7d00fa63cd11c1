/*
 * Presenter for a reminder history tied to an id and a phone number. The rows and paging live in
 * ReminderListDateSource. Its callback stores the no-more flag, refreshes the view and ends the
 * refresh indicator. The view pulls rows through getCueList and reads the flag through isNoMore.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.contract.CueMessageHistoryContact;
import com.pelvavio.vring.data.reminder.ReminderListDateSource;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.List;

public class CueMessageHistoryPresenter implements CueMessageHistoryContact.Presenter {

    private CueMessageHistoryContact.View mView;
    private boolean mIsNoMore = false;
    private String id = "";
    private String phoneNumber;
    private ReminderListDateSource dateSource;

    public CueMessageHistoryPresenter(CueMessageHistoryContact.View mView, String id, String phoneNumber) {
        this.mView = mView;
        this.mView.setPresenter(this);
        this.id = id;
        this.phoneNumber = phoneNumber;

        dateSource = new ReminderListDateSource();
    }

    @Override
    public void onStart() {
        getCueHomeHistoryList(true);
    }

    @Override
    public void getCueHomeHistoryList(boolean loadmore) {
        // The id, the phone number and the loadmore flag go straight to the data source, which
        // owns the rows that getCueList later returns.
        dateSource.getReminderList(id, phoneNumber, loadmore, new ReminderListDateSource.GetReminderListCallback() {
            @Override
            public void onGetReminderLoaded(List<ReminderListItem> result, String key, boolean refresh, boolean isNoMore) {
                mIsNoMore = isNoMore;
                mView.refreshList();
                mView.onRefreshComplete();
            }

            @Override
            public void onGetReminderError() {
                // An error only ends the refresh indicator; the rows and mIsNoMore stay as they
                // were.
                mView.onRefreshComplete();
            }
        });
    }

    @Override
    public List<ReminderListItem> getCueList() {
        return dateSource.getDatas();
    }

    @Override
    public boolean isNoMore() {
        return mIsNoMore;
    }
}
