/*
 * Declares a profile screen where the presenter gets and updates a RegisterInfo and requests a
 * city list. fillCityList receives a list of Strings plus a Map from String to lists of String for
 * the second level.
 */
package com.pelvavio.vring.contract.personal;

import com.pelvavio.vring.model.register.RegisterInfo;

import java.util.List;
import java.util.Map;

public class PersonalContract {

    public interface View {

        void setUserInfo(RegisterInfo result);

        void fillCityList(List<String> result, Map<String, List<String>> data);

        void showToast(String message);
    }

    public interface Presenter {

        /**
         * 更新用户信息
         * @param registerInfo 用户实体类
         */
        void updateUserInfo(RegisterInfo registerInfo);

        void setView(PersonalContract.View view);

        void getCityList();

        void getUserInfo();
    }
}
