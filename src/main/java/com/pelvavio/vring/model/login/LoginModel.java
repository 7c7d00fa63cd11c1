/*
 * Starts the app session and logs users in by phone number, reporting login outcomes to the
 * presenter. The constructor calls initApp at once, so building the model already starts app
 * initialisation. initApp reuses the UUID stored in SharedManager, or generates one with
 * CommonUtil.getUUID and saves it first. Either way, UserRequestManager.initApp gets the same id
 * on later starts as long as the saved value remains.
 */
package com.pelvavio.vring.model.login;

import android.content.Context;
import android.text.TextUtils;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.contract.login.LoginContract;
import com.pelvavio.vring.model.register.RegisterInfo;

public class LoginModel implements LoginContract.Model {

    private LoginContract.Presenter presenter;

    public LoginModel(Context context, LoginContract.Presenter presenter){
        this.presenter = presenter;
        initApp(context);
    }

    @Override
    public void initApp(Context context) {
        //获取全局唯一表示符
        String uuid = SharedManager.getInstance().getUUID();
        if (TextUtils.isEmpty(uuid)){
            uuid = CommonUtil.getUUID();
            SharedManager.getInstance().saveUUID(uuid);
            UserRequestManager.getInstance().initApp(context,uuid);
        }else {
            UserRequestManager.getInstance().initApp(context,uuid);
        }
    }

    @Override
    public void requestLogin(String phone) {
        // On success the presenter gets data.result as it came back. On error the throwable is
        // dropped and a fixed failure message is sent instead.
        UserRequestManager.getInstance().login(phone, new NetworkCallback<RegisterInfo>() {

            @Override
            public void onSuccess(BaseResponse<RegisterInfo> data, String msg) {
                LogUtils.e("result:" +msg);
                presenter.resultLoginSucceed(data.result);
            }

            @Override
            public void onError(Throwable t) {
                //登录失败
                presenter.resultLoginFailure("登录失败");
            }

        });
    }
}
