// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): the WeChat app cannot run here, and only
// the sign-in calls of LoginActivity are covered; written from those callers.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * Makes the link to WeChat. In this stand-in the WeChat app is played by the link itself: a sign-in
 * request is approved at once and answered the way WeChat answers, by starting the app's
 * <package>.wxapi.WXEntryActivity with a fresh one-time code.
 */
public final class WXAPIFactory {

    static final String EXTRA_ERR_CODE = "wx_stand_in_err_code";
    static final String EXTRA_AUTH_CODE = "wx_stand_in_auth_code";
    static final String EXTRA_AUTH_STATE = "wx_stand_in_auth_state";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            private boolean registered;

            @Override
            public boolean registerApp(String id) {
                registered = id != null && id.equals(appId);
                return registered;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Unregistered apps and requests other than sign-in are refused, as WeChat does.
                if (!registered || !(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent answer = new Intent();
                answer.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
                answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                answer.putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
                answer.putExtra(EXTRA_AUTH_CODE, UUID.randomUUID().toString().replace("-", ""));
                answer.putExtra(EXTRA_AUTH_STATE, ((SendAuth.Req) req).state);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
                resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                resp.state = intent.getStringExtra(EXTRA_AUTH_STATE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
