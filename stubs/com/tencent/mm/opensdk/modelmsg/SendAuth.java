// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app cannot run here, and only
// the sign-in calls of LoginActivity are covered; written from those callers.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Sign-in with WeChat: the app asks for a scope and gets a one-time code for its server. */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
