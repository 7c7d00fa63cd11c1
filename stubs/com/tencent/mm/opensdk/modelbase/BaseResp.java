// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app cannot run here, and only
// the sign-in calls of LoginActivity are covered; written from those callers.
package com.tencent.mm.opensdk.modelbase;

/** WeChat's answer to a request; errCode is one of ErrCode. */
public abstract class BaseResp {

    public int errCode;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }
}
