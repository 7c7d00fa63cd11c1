/*
 * Declares a presenter that requests one HistoryInfo by an ids string, and a view with separate
 * callbacks for success, failure and no network.
 */
package com.pelvavio.vring.contract.detail;

import com.pelvavio.vring.model.history.HistoryInfo;

public class DetailContract {

    public interface Presenter {

        void request(String ids);

        void setView(DetailContract.View view);
    }

    public interface View {

        void onFailure();

        void onSucceed(HistoryInfo info);

        void onNoNetWork();
    }
}
