// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app cannot run here, and only
// the sign-in calls of LoginActivity are covered; written from those callers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Receives what WeChat hands back to the app's wxapi.WXEntryActivity. */
public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
