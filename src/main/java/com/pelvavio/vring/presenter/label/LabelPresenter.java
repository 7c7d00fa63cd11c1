/*
 * Pages multimedia search results for one label into a pull-to-refresh list, without any local
 * copy. refresh resets to page 1 and loadMore advances one page; both skip the request and call
 * onNoNetWork when there is no connection. The callback replaces multimediaList on a non-empty
 * first page or appends later pages, and steps mPageNum back when a later page is empty or fails.
 * setView must run first because it creates the list.
 */
package com.pelvavio.vring.presenter.label;

import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.SearchRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.label.LabelContract;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class LabelPresenter implements LabelContract.Presenter {

    private LabelContract.View mView;
    /**
     * 加载页码
     */
    private int mPageNum = 1;

    /**
     * 数据集合
     */
    private List<MultimediaInfo> multimediaList;

    @Override
    public void setView(LabelContract.View view) {
        mView = view;
        multimediaList = new ArrayList<>();
    }

    @Override
    public void refresh(String labelName, String labelId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            mPageNum = 1;
            requestData(labelName, labelId, mPageNum);
        }
    }

    @Override
    public void loadMore(String labelName, String labelId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            mPageNum++;
            requestData(labelName, labelId, mPageNum);
        }
    }

    /**
     * 请求服务器
     *
     * @param pageNum 页码
     */
    private synchronized void requestData(String labelName, String labelId, final int pageNum) {
        // The page sent to the server is read from mPageNum when the call is made, while the
        // callback branches on the captured pageNum.
        SearchRequestManager.getInstance().searchVideoList(labelName, labelId, mPageNum, 20, new NetworkCallback<List<MultimediaInfo>>() {
            @Override
            public void onSuccess(BaseResponse<List<MultimediaInfo>> response, String str) {
                Log.i("==TAG==", "result : " + String.valueOf(response.result));
                List<MultimediaInfo> resultList = response.result;
                if (pageNum == 1) { //下拉刷新
                    if (resultList.size() != 0) {
                        // A non-empty first page replaces the list outright; an empty one leaves
                        // the earlier results on screen.
                        multimediaList = resultList;
                    }
                    mView.onRefreshCallBack(multimediaList);
                } else {    //上拉加载
                    if (resultList.size() != 0) {
                        multimediaList.addAll(resultList);
                        mView.onLoadMoreCallBack(multimediaList);
                    } else {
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
                    // Stepping back means a retried loadMore asks for the failed page again; for
                    // example, page 3 falls back to 2, and the next call requests 3.
                    mPageNum--;
                    mView.onLoadMoreFailure();
                }
            }
        });
    }

}
