/*
 * Routes WeChat's callback intent through the SDK, which then calls onReq or onResp. Every path
 * ends in finish(), so the activity never stays on screen.
 */
package com.pelvavio.vring.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelvavio.vring.activity.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Where WeChat returns after a sign-in request (WeChat starts the activity of this exact name).
 * An approved sign-in hands its code to LoginActivity; a refused one just closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, LoginActivity.WX_APP_ID, true);
        // handleIntent returns false when the intent holds nothing the SDK can dispatch; no
        // callback will follow, so the activity closes here.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra(LoginActivity.EXTRA_CODE, ((SendAuth.Resp) resp).code);
            // With CLEAR_TOP and SINGLE_TOP, a LoginActivity already in the task is brought
            // forward and receives the code through onNewIntent, instead of a second copy being
            // created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
        finish();
    }
}
