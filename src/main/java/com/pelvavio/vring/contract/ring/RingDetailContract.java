/*
 * Declares a detail page that loads one MultimediaVO by ringId and sends an operation as four
 * integers. The view has distinct callbacks for the loaded item and for a succeeded operation.
 */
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

        void onOperationRequest(int userId, int operationCode, int operationValue, int multimediaId);

        void onRequest(int ringId);

        void setView(View view);
    }
}
