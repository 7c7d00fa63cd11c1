/*
 * Loads the ring home screen and splits the reply into banner pages and category sections for the
 * view. The rotation entries become banner pages numbered by their position, and the mixed
 * category-and-item entries pass through unchanged. When either list is null or empty, its view
 * callback is skipped, so the view keeps what it already shows. With no network, only onNoNetWork
 * is reported.
 */
package com.pelvavio.vring.presenter.ring;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.ring.RingHomeContract;
import com.pelvavio.vring.entity.ring.RingHomeEntity;
import com.pelvavio.vring.entity.ring.SubjectEntity;
import com.elnefen.banner.AdPageInfo;

import java.util.ArrayList;
import java.util.List;

public class RingHomePresenter implements RingHomeContract.Presenter {

    private RingHomeContract.View mView;

    @Override
    public void setView(RingHomeContract.View view) {
        mView = view;
    }

    @Override
    public void refresh() {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            RingRequestManager.getInstance().queryRingHomeData(new NetworkCallback<RingHomeEntity>() {
                @Override
                public void onSuccess(BaseResponse<RingHomeEntity> result, String msg) {
                    RingHomeEntity data = result.result;
                    // Source of the banner pages.
                    List<SubjectEntity> list1 = data.getRotationClassifyVOs();
                    // Passed straight to the view as the category sections.
                    List<SubjectEntity> list2 = data.getRotationClassifyAndMultimediaVOs();
                    if (list1 != null && list1.size() > 0) {
                        List<AdPageInfo> pageInfos = new ArrayList<>();
                        for (int i = 0; i < list1.size(); i++) {
                            SubjectEntity entity = list1.get(i);
                            // Carries id, type name, picture path and link of each subject into
                            // the banner page.
                            AdPageInfo pageInfo = new AdPageInfo(
                                    entity.getId(), entity.getTypeName(),
                                    entity.getPicturePath(), entity.getLinkUrl());
                            // The banner order follows the server list: the first entry gets 0,
                            // the second 1, and so on.
                            pageInfo.setOrder(i);
                            pageInfo.setType(entity.getType());
                            pageInfo.setShowType(entity.getShowType());
                            pageInfos.add(pageInfo);
                        }
                        mView.onBannerCallBack(pageInfos);
                    }
                    if (list2 != null && list2.size() > 0) {
                        mView.onClassifyCallBack(list2);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onRefreshFailure();
                }
            });
        }

    }
}
