/*
 * Splits phone-number login into a view, a model and a presenter. The presenter starts login with
 * a number, and the model performs requestLogin. The result returns to the presenter through
 * resultLoginSucceed or resultLoginFailure. The view has startLogin, loginSucceed, loginError and
 * showToast for each stage.
 */
package com.pelvavio.vring.contract.login;

import android.content.Context;

import com.pelvavio.vring.model.register.RegisterInfo;

public class LoginContract {

    public interface Presenter {

        /**
         * 开始登陆
         * @param phoneNumber 手机号码
         */
        void login(String phoneNumber);

        /**
         * 获取登陆结果
         * @param result 请求结果
         */
        void resultLoginSucceed(RegisterInfo result);

        /**
         * 获取失败结果
         * @param message 失败信息
         */
        void resultLoginFailure(String message);

        /**
         * 设置View
         */
        void setView(LoginContract.View loginView);
    }

    public interface View {

        /**
         * 获取Activity上下文
         * @return 上下文
         */
        Context getActivityContext();

        void startLogin();

        void loginSucceed();

        void loginError();

        void showToast(String message);
    }

    public interface Model {

        /**
         * 执行登录请求
         * @param phoneNumber 手机号码
         */
        void requestLogin(String phoneNumber);

        /**
         * Takes the application Context, which is separate from the Activity Context that the view
         * supplies through getActivityContext.
         */
        void initApp(Context applicationContext);
    }
}
