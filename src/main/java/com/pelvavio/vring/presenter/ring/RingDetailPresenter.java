/*
 * Fetches one ring's details and sends user operations on it, reporting results to the view. Each
 * request first checks connectivity and reports no network instead of calling the server. Details
 * are requested with the logged-in user's id, or -1 when nobody is logged in.
 */
package com.pelvavio.vring.presenter.ring;

import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.RingRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.NetState;
import com.pelvavio.vring.common.utils.NetUtil;
import com.pelvavio.vring.contract.ring.RingDetailContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.ring.MultimediaVO;

public class RingDetailPresenter implements RingDetailContract.Presenter {

    private RingDetailContract.View mView;

    @Override
    public void setView(RingDetailContract.View view) {
        mView = view;
    }

    @Override
    public void onRequest(int ringId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            // Sent as -1 when there is no logged-in user.
            int userId = -1;
            if (UserDBManager.getInstance().isLoginUser()) {
                userId = UserDBManager.getInstance().getUser().getUserId();
            }
            RingRequestManager.getInstance().queryRingDetailData(ringId, userId, new NetworkCallback<MultimediaVO>() {
                @Override
                public void onSuccess(BaseResponse<MultimediaVO> result, String msg) {
                    mView.onResponseCallBack(result.result);
                }

                @Override
                public void onError(Throwable e) {
                    mView.onRequestFailure();
                }
            });
        }
    }

    @Override
    public void onOperationRequest(final int userId, final int code, int value, final int multimediaId) {
        if (NetUtil.checkNet() == NetState.TYPE_NONE) {
            mView.onNoNetWork();
        } else {
            RingRequestManager.getInstance().ringUserOperation(userId, code, value, multimediaId, new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> result, String msg) {
                    Log.i("==TAG==", "Operation onSuccess " + code);
                    if (code == 1) {
                        mView.onOperationSucceed();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.onRequestFailure();
                }
            });
        }
    }
}
