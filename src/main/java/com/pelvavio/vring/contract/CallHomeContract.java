/*
 * Pairs a view and a presenter for a paged list of MultimediaInfo items. The presenter exposes
 * refresh and loadMore, and the view has a separate callback for results, failures, no network and
 * the end of data.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.List;

public class CallHomeContract {

    public interface View extends BaseView<Presenter> {

        void onNoNetWork();

        void onRefreshFailure();

        void onLoadMoreFailure();

        void onRefreshCallBack(List<MultimediaInfo> result);

        void onLoadMoreCallBack(List<MultimediaInfo> result);

        void onNoLoadMore();

        void showToast(String message);
    }

    public interface Presenter extends BasePresenter {

        void loadMore();

        void refresh();
    }
}
