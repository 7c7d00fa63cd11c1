/*
 * Declares a home page with a single refresh method on the presenter. The view has two result
 * callbacks, one for AdPageInfo banners and one for SubjectEntity classifications, plus failure
 * and no-network signals.
 */
package com.pelvavio.vring.contract.ring;

import com.pelvavio.vring.entity.ring.SubjectEntity;
import com.elnefen.banner.AdPageInfo;

import java.util.List;

public class RingHomeContract {

    public interface View {

        void onNoNetWork();

        void onRefreshFailure();

        void onBannerCallBack(List<AdPageInfo> result);

        void onClassifyCallBack(List<SubjectEntity> result);
    }

    public interface Presenter {

        void refresh();

        void setView(View view);
    }
}
