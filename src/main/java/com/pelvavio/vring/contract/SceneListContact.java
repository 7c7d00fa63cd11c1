/*
 * Declares a view and presenter for a scene list of MultimediaInfo items. The view is told to
 * rebuild through setupSceneList, and the presenter exposes the data through getDataSource and
 * isNoMore.
 */
package com.pelvavio.vring.contract;

import com.pelvavio.vring.base.contract.BasePresenter;
import com.pelvavio.vring.base.contract.BaseView;
import com.pelvavio.vring.entity.MultimediaInfo;

import java.util.List;

public interface SceneListContact {

    interface View extends BaseView<Presenter> {

        void setupSceneList();

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {

        void getSceneList(boolean isRefresh);

        List<MultimediaInfo> getDataSource();

        boolean isNoMore();
    }

}
