/*
 * Pairs a view and a presenter in which the presenter holds the MultimediaInfo list itself. It
 * exposes that list through getCueHomeListData and isNoMore, so refreshList and onRefreshComplete
 * carry no data.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.List;

public interface CueHomeContract {

    interface View extends BaseView<Presenter> {

        void refreshList(boolean isRefresh);

        void onRefreshComplete();

    }

    interface Presenter extends BasePresenter {

        void getCueHomeList(boolean isRefresh);

        List<MultimediaInfo> getCueHomeListData();

        boolean isNoMore();
    }
}
