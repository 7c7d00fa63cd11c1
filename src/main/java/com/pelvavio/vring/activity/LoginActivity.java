/*
 * Runs the WeChat sign-in in two passes through the same screen. A tap sends an authorization
 * request to WeChat, and the answer comes back as an intent that carries the code. The intent
 * either launches this screen or reaches it through onNewIntent, and both paths call login().
 * login() exchanges the code with the server and does nothing when the intent has none. mWxApi has
 * to be created and registered in onCreate before the button can send anything.
 */
package com.pelvavio.vring.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.ZYJRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.UserEntity;
import com.pelvavio.vring.entity.user.LocalUser;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.UUID;

/**
 * Sign-in with WeChat. The button asks WeChat for a one-time code; wxapi.WXEntryActivity brings
 * the code back here (extra EXTRA_CODE), the server turns it into the user (WXlogin), and the user
 * is stored as the logged-in user. The screen then closes with result 3, which makes the Me page
 * reload the user.
 */
public class LoginActivity extends BaseActivity {

    /** The app's id at WeChat. */
    public static final String WX_APP_ID = System.getProperty("vring.wx.appid", "wxvring");
    /** The code WeChat handed to WXEntryActivity. */
    public static final String EXTRA_CODE = "wx_code";
    private static final int RESULT_LOGIN = 3;

    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // WX_APP_ID defaults to "wxvring" unless the system property vring.wx.appid is set. The
        // third argument asks the SDK to check the WeChat app signature, and registerApp then ties
        // this app id to the installed WeChat so that sendReq can reach it.
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        mWxApi.registerApp(WX_APP_ID);
        findViewById(R.id.action_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = UUID.randomUUID().toString();
                // sendReq returns false when the request could not be handed to WeChat, and the
                // toast reports that as WeChat not being installed.
                if (!mWxApi.sendReq(req)) {
                    Toast.makeText(LoginActivity.this, "请先安装微信", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Covers a screen created fresh by the intent that already carries the code.
        login(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent, so later reads see the one
        // with the code.
        setIntent(intent);
        login(intent);
    }

    private void login(Intent intent) {
        String code = intent.getStringExtra(EXTRA_CODE);
        // Plain launches carry no code and leave the screen waiting for the button.
        if (code == null) {
            return;
        }
        ZYJRequestManager.getInstance().WXlogin(code, new NetworkCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response, String message) {
                UserEntity wxUser = response.result;
                // The server user is copied into both the id/nickName/avatarUrl fields and the
                // userId/userNickName/userFaceImage fields, so code reading either set gets the
                // same values.
                LocalUser user = new LocalUser();
                user.setId(wxUser.getId());
                user.setNickName(wxUser.getNickName());
                user.setAvatarUrl(wxUser.getAvatarUrl());
                user.setUserId(wxUser.getId());
                user.setUserNickName(wxUser.getNickName());
                user.setUserFaceImage(wxUser.getAvatarUrl());
                UserDBManager.getInstance().updateUserLocalData(user);
                // setResult has to run before finish for the caller to receive the result.
                setResult(RESULT_LOGIN);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the screen stays open, so the user can tap the button and start over.
                Toast.makeText(LoginActivity.this, "登录失败，请重试", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
