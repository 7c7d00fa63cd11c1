/*
 * Pages the user's history list from the server for a pull-to-refresh list and keeps a local copy
 * through the model. refresh restarts at page 1 and loadMore moves to the next page; each requests
 * 20 items for the stored user's id. The callback then replaces or extends historyList, tells the
 * view and writes the page through insertData. loadCache can show the stored copy before any
 * request. setView must be called first, since it creates the model and the list.
 */
package com.pelvavio.vring.presenter.history;

import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.history.HistoryContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.model.history.HistoryInfo;
import com.pelvavio.vring.model.history.HistoryModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenter implements HistoryContract.Presenter {

    private HistoryContract.View mView;

    private HistoryContract.Model mModel;

    private int mPageNum = 1;

    /**
     * 数据集合
     */
    private List<HistoryInfo> historyList;

    @Override
    public void setView(HistoryContract.View view) {
        mView = view;
        mModel = new HistoryModel();
        historyList = new ArrayList<>();
    }

    @Override
    public void loadCache() {
        List<HistoryInfo> list = mModel.queryData();
        if (!list.isEmpty()) {
            mView.onRefreshCallBack(list);
        }
    }

    @Override
    public void refresh() {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            mPageNum = 1;
            requestData(mPageNum);
        }
    }

    @Override
    public void loadMore() {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            mPageNum++;
            requestData(mPageNum);
        }
    }

    /**
     * 请求服务器
     *
     * @param pageNum 页码
     */
    private synchronized void requestData(final int pageNum) {
        // pageNum is captured per request, so the callback knows whether it answers a refresh or a
        // load-more even if mPageNum has changed since.
        ReminderRequestManager.getInstance().getHistoryVideoList("" + UserDBManager.getInstance().getUser().getUserId(), pageNum, 20, new NetworkCallback<List<HistoryInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<HistoryInfo>> response, String str) {
                Log.i("==TAG==", "responseStr : " + str);
                List<HistoryInfo> resultList = response.result;
                if (pageNum == 1) { //下拉刷新
                    if (resultList.size() != 0) {
                        // An empty first page keeps the previous list, which is still shown and
                        // written again with the true flag.
                        historyList = resultList;
                    }
                    mView.onRefreshCallBack(historyList);
                    mModel.insertData(historyList, true);
                } else {    //上拉加载
                    if (resultList.size() != 0) {
                        historyList.addAll(resultList);
                        mView.onLoadMoreCallBack(historyList);
                        mModel.insertData(resultList, false);
                    } else {
                        // Undoing the increment keeps the next loadMore on the same page: after
                        // page 2 comes back empty, mPageNum falls from 2 to 1, and the next
                        // loadMore asks for page 2 again.
                        mPageNum--;
                        mView.onNoLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                Log.i("==TAG==", "Throwable : " + throwable.toString());
                if (pageNum == 1) { //下拉刷新
                    mView.onRefreshFailure();
                } else {    //上拉加载
                    mPageNum--;
                    mView.onLoadMoreFailure();
                }
            }
        });
    }
}
