/*
 * Splits a paged history list into a view, a model and a presenter. The model stores and reads
 * HistoryInfo lists, with a replaceAll flag on insert. The presenter offers loadCache besides
 * refresh and loadMore, and the outcomes reach the view's callbacks.
 */
package com.pelvavio.vring.contract.history;

import com.pelvavio.vring.model.history.HistoryInfo;

import java.util.List;

public class HistoryContract {

    public interface View {

        void showToast(String message);

        void onLoadMoreCallBack(List<HistoryInfo> result);

        void onRefreshCallBack(List<HistoryInfo> result);

        void onRefreshFailure();

        void onLoadMoreFailure();

        void onNoLoadMore();

        void onNoNetWork();
    }

    public interface Model {

        void insertData(List<HistoryInfo> result, boolean replaceAll);

        List<HistoryInfo> queryData();
    }

    public interface Presenter {

        void setView(View view);

        void loadCache();

        void refresh();

        void loadMore();
    }
}
