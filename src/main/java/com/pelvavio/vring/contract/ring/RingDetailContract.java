package com.pelvavio.vring.contract.ring;

import com.pelvavio.vring.entity.ring.MultimediaVO;

public class RingDetailContract {

    public interface View {

        void onNoNetWork();

        void onRequestFailure();

        void onOperationSucceed();

        void onResponseCallBack(MultimediaVO result);

    }

    public interface Presenter {

        /**
         * Success is reported through onOperationSucceed; onResponseCallBack carries the item
         * loaded by onRequest.
         */
        void onOperationRequest(int resourceType, int resourceID, int commentID, int operation);

        void onRequest(int mOriginID);

        void setView(View view);
    }
}
