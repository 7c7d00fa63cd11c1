/*
 * Loads one session's reminder items from ReminderRequestManager in pages of 20 and collects them
 * in dataSource. After each non-empty page it hands the whole list to the view, along with whether
 * that page was short. The view's refresh indicator is closed after every response, success or
 * error.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.CueMessageDetailContract;
import com.pelvavio.vring.entity.reminder.ReminderListItem;

import java.util.ArrayList;
import java.util.List;

public class CueMessageDetailPresenter implements CueMessageDetailContract.Presenter {

    private CueMessageDetailContract.View mView;
    private String sessionId = "";
    private List<ReminderListItem> dataSource = new ArrayList<>();
    /**
     * Next page to request: it is reset to 1 by a refresh and advanced only after a non-empty
     * page.
     */
    private int page = 1;

    public CueMessageDetailPresenter(CueMessageDetailContract.View mView, String id) {
        this.sessionId = id;
        this.mView = mView;
    }

    @Override
    public void onStart() {
        getCueMessageDetails(true);
    }

    @Override
    public void getCueMessageDetails(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        ReminderRequestManager.getInstance().getCueMessageDetails(sessionId, "20", page, new NetworkCallback<List<ReminderListItem>>() {

            @Override
            public void onSuccess(BaseResponse<List<ReminderListItem>> result, String msg) {
                // An empty page leaves dataSource and page untouched, even on a refresh, so the
                // list the view already has stays as it was; refreshComplete still runs.
                if (!result.result.isEmpty()) {
                    if (isRefresh) {
                        dataSource.clear();
                    }
                    dataSource.addAll(result.result);
                    // The true flag marks the last page. For example, 12 items against the size of
                    // 20 (passed as "20") means no more pages, while exactly 20 leaves paging
                    // open.
                    if (result.result.size() < 20) {
                        mView.setupCueHomeList(dataSource, true);
                    } else {
                        mView.setupCueHomeList(dataSource, false);
                    }
                    page++;
                }
                mView.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                mView.refreshComplete();
            }
        });
    }
}
