/*
 * Declares a paged MultimediaVO list for one classification. refresh and loadMore each take the
 * integer classifyId, and the view has separate callbacks for results, failures, no network and
 * the end of data.
 */
package com.pelvavio.vring.contract.ring;

import com.pelvavio.vring.entity.ring.MultimediaVO;

import java.util.List;

public class RingClassifyListContract {

    public interface View {

        void onNoNetWork();

        void onRefreshFailure();

        void onLoadMoreFailure();

        void onRefreshCallBack(List<MultimediaVO> result);

        void onLoadMoreCallBack(List<MultimediaVO> result);

        void onNoLoadMore();
    }

    public interface Presenter {

        void refresh(int classifyId);

        void loadMore(int classifyId);

        void setView(View view);
    }
}
