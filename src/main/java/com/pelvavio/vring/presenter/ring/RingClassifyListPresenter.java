/*
 * Loads a paged list of ring items for one category and hands the growing list to the view.
 * setView must run first, because it supplies the view and the empty list that later pages append
 * to. refresh restarts at page 1 and replaces the list, while loadMore asks for the next page and
 * appends to it. The shared page counter moves forward before each load-more request and steps
 * back when that page fails or comes back empty.
 */
package com.pelvavio.vring.presenter.ring;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.ring.RingClassifyListContract;
import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.util.ArrayList;
import java.util.List;

public class RingClassifyListPresenter implements RingClassifyListContract.Presenter {

    /**
     * Receiver of every result and network-state callback; it is null until setView is called.
     */
    private RingClassifyListContract.View mView;
    /**
     * Accumulated items across pages; replaced on a non-empty refresh and appended to on a
     * non-empty load-more.
     */
    private List<MultimediaVO> data;
    /**
     * Last page requested, starting at 1.
     */
    private int mPageNum = 1;

    @Override
    public void setView(RingClassifyListContract.View view) {
        mView = view;
        // Starts each new view with an empty list, so a load-more before any refresh appends to
        // nothing earlier.
        data = new ArrayList<>();
    }

    @Override
    public void refresh(int classifyId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            mPageNum = 1;
            requestData(classifyId, mPageNum);
        }
    }

    @Override
    public void loadMore(int classifyId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            // Advanced before the request so the callback can roll it back; pages 1 and 2 loaded,
            // loadMore asks for 3, and an empty reply returns the counter to 2.
            mPageNum++;
            requestData(classifyId, mPageNum);
        }
    }

    private synchronized void requestData(int classifyId, final int pageNum) {
        RingRequestManager.getInstance().queryRingClassifyData(classifyId,
                mPageNum, 21, new NetworkCallback<List<MultimediaVO>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<MultimediaVO>> result, String msg) {
                        List<MultimediaVO> list = result.result;
                        // The captured page number, not the mutable counter, decides between the
                        // refresh and load-more paths.
                        if (pageNum == 1) {
                            // An empty first page keeps the previous list, and the view is still
                            // told the refresh finished.
                            if (list.size() != 0) {
                                data = list;
                            }
                            mView.onRefreshCallBack(data);
                        } else {
                            if (list.size() != 0) {
                                data.addAll(list);
                                mView.onLoadMoreCallBack(data);
                            } else {
                                // Undoes the increment from loadMore so the next attempt asks for
                                // the same page again.
                                mPageNum--;
                                mView.onNoLoadMore();
                            }
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (pageNum == 1) {
                            mView.onRefreshFailure();
                        } else {
                            mPageNum--;
                            mView.onLoadMoreFailure();
                        }
                    }
                });
    }
}
