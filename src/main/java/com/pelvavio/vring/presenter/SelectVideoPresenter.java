/*
 * Pages through the videos of one tab via ReminderRequestManager, 20 at a time, and collects them
 * in resultList. After every successful response it hands the whole list to the view and then ends
 * the view's loading state. An error only ends loading.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.SelectVideoContract;
import com.pelvavio.vring.entity.SelectVideoList;
import com.pelvavio.vring.fragment.SelectVideoFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectVideoPresenter implements SelectVideoContract.Presenter {

    private SelectVideoContract.View mView;
    private String tabId = "";
    private int pageIndex = 1;
    private List<SelectVideoList.ResultListBean> resultList = new ArrayList<>();

    /**
     * Takes the concrete SelectVideoFragment but stores it as the contract's view type.
     */
    public SelectVideoPresenter(SelectVideoFragment mView, String tabId) {
        this.mView = mView;
        this.tabId = tabId;
        this.mView.setPresenter(this);
    }

    @Override
    public void onStart() {
        getVideoList(true);
    }

    @Override
    public void getVideoList(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        ReminderRequestManager.getInstance().getSelectVideoList(tabId, "20", pageIndex, new NetworkCallback<SelectVideoList>() {
            @Override
            public void onSuccess(BaseResponse<SelectVideoList> result, String msg) {
                // A refresh clears the list before the page is checked, so an empty first page
                // sends the view an empty list.
                if (isRefresh) {
                    resultList.clear();
                }
                if (!result.result.getResultList().isEmpty()) {
                    // pageIndex advances only for a non-empty page, so loading more after an empty
                    // page asks for the same page again.
                    pageIndex++;
                    resultList.addAll(result.result.getResultList());
                }
                mView.setupSelectVideoList(resultList);
                mView.setLoadingStatus(false);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingStatus(false);
            }
        });
    }
}
