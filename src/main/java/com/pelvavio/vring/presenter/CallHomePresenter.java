/*
 * Presenter for a paged home list. refresh and loadMore both check the network first and tell the
 * view when there is none. Otherwise they set or advance a page counter and pass it to
 * requestData.
 */
package com.pelvavio.vring.presenter;

import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.CallHomeContract;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.ArrayList;
import java.util.List;

public class CallHomePresenter implements CallHomeContract.Presenter {

    private CallHomeContract.View mView;
    private List<MultimediaInfo> recommendList;
    private int mPageNum = 1;

    public CallHomePresenter(CallHomeContract.View mView) {
        this.mView = mView;
        // The presenter registers itself with the view while it is still being constructed.
        this.mView.setPresenter(this);

        recommendList = new ArrayList<>();
    }

    @Override
    public void onStart() {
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
            // The page number goes up before the request is made, so after a refresh (page 1) the
            // first loadMore asks for page 2.
            mPageNum++;
            requestData(mPageNum);
        }
    }

    private synchronized void requestData(int pageNum) {
    }
}
