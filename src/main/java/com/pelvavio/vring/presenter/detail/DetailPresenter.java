/*
 * Loads the detail of one message for the detail screen. With no network it tells the view at once
 * and sends nothing; otherwise it asks the reminder request manager for the HistoryInfo of the
 * given messageId, then passes the result to onSucceed or, on error, calls onFailure.
 */
package com.pelvavio.vring.presenter.detail;

import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.detail.DetailContract;
import com.pelvavio.vring.model.history.HistoryInfo;

public class DetailPresenter implements DetailContract.Presenter {

    private DetailContract.View mView;

    @Override
    public void setView(DetailContract.View view) {
        mView = view;
    }

    @Override
    public void request(String messageId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            ReminderRequestManager.getInstance().getDetailInfo(messageId, new NetworkCallback<HistoryInfo>() {
                @Override
                public void onSuccess(BaseResponse<HistoryInfo> response, String str) {
                    Log.i("==TAG==", "result : " + String.valueOf(response.result));
                    // Only response.result reaches the view; the raw response string is not used
                    // here.
                    mView.onSucceed(response.result);
                }

                @Override
                public void onError(Throwable throwable) {
                    mView.onFailure();
                }
            });
        }
    }

}
