/*
 * Drives phone-number login: login records the number and hands it to the model, which answers
 * through resultLoginSucceed or resultLoginFailure. A success without a nickname opens
 * registration for that user. Otherwise the user row is rewritten in the local database, and once
 * the user counts as logged in, the stored preferences are cleared, a push alias is registered and
 * the view is told login succeeded.
 */
package com.pelvavio.vring.presenter.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.pelvavio.vring.activity.register.RegisterActivity;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.contract.login.LoginContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.login.LoginModel;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;

    private LoginContract.Model mModel;

    private String number;

    /**
     * 绑定View
     *
     * @param view view
     */
    @Override
    public void setView(LoginContract.View view) {
        mView = view;
        mModel = new LoginModel(mView.getActivityContext(), this);

    }

    /**
     * 登录请求
     *
     * @param number number
     */
    @Override
    public void login(String number) {
        mView.startLogin();
        // The number is kept because the success callback needs it both for registration and for
        // the local user row.
        this.number = number;
        mModel.requestLogin(number);
    }

    /**
     * 成功返回的结果
     *
     * @param info RegisterInfo
     */
    @Override
    public void resultLoginSucceed(RegisterInfo info) {
        // An empty or null nickname is taken as an unfinished registration, so the user id and
        // number go to the register screen with the true flag and the local user is not written.
        if (TextUtils.isEmpty(info.getNickname())) {
            RegisterActivity.startRegisterActivity(mView.getActivityContext(), info.getUserId(),number, true);
        } else {
            //重写本地数据库User表
            LocalUser user = new LocalUser();
            user.setUserId(info.getUserId());
            user.setUserNickName(info.getNickname());
            user.setUserFaceImage(info.getHeadPortrait());
            user.setUserPhoneNumber(number);
            UserDBManager.getInstance().updateUserLocalData(user);
            //验证登录
            boolean isLogin = UserDBManager.getInstance().isLoginUser();
            if (isLogin) {
                SharedPreferences sp = mView.getActivityContext().getSharedPreferences("snapUserId",Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.apply();

                //以用户手机号为别名注册推送别名，类型为"phoneNumber"
                PushAgent.getInstance(mView.getActivityContext()).addAlias("" + UserDBManager.getInstance().getUser().getUserPhoneNumber(),"phoneNumber",new UTrack.ICallBack(){
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        LogUtils.e(isSuccess + "," + message);
                    }
                });


                // loginSucceed is called right after the alias request is issued, without waiting
                // for its callback; if isLoginUser is false the view gets no call at all.
                mView.loginSucceed();  //成功处理
            }
        }
    }

    /**
     * 失败返回的结果
     *
     * @param msg msg
     */
    @Override
    public void resultLoginFailure(String msg) {
        mView.showToast(msg);
        mView.loginError();
    }
}
