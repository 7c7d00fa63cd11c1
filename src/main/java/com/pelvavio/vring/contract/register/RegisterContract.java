/*
 * Declares registration from a RegisterInfo, plus loading by an integer user id and fetching a
 * city list. Unlike the profile contract, setCityList takes its second level as a List of Lists
 * rather than a Map.
 */
package com.pelvavio.vring.contract.register;

import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;

public class RegisterContract {

    public interface Presenter {

        /**
         * 注册
         * @param info 注册信息实体类
         */
        void onRegister(RegisterInfo info);

        void setView(RegisterContract.View view);

        void getCityList();

        void loading(int userId);
    }

    public interface View {

        void setRegisterInfo(RegisterInfo data);

        void registerSucceed();

        void registerFailure(String message);

        void setCityList(List<String> result, List<List<String>> data);
    }


}
