/*
 * Declares a view and presenter for choosing a video. getVideoList takes a refresh flag, and the
 * view receives a loading state and a list of SelectVideoList.ResultListBean entries.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.SelectVideoList;

import java.util.List;

public interface SelectVideoContract {

    interface View extends BaseView<Presenter> {
        void setLoadingStatus(boolean b);

        void setupSelectVideoList(List<SelectVideoList.ResultListBean> result);
    }

    interface Presenter extends BasePresenter {
        void getVideoList(boolean isRefresh);
    }

}
