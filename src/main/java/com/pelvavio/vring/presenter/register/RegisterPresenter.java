/*
 * Drives sign-up and profile completion: it loads a user's details into the view and the local
 * database, loads provinces and their cities as two index-aligned lists, and submits registration
 * data. If a portrait file path is set, a portrait token is fetched, the image is uploaded, and
 * the upload callback triggers requestRegister; otherwise requestRegister runs at once. The info
 * field carries the data between these steps. A successful submit mirrors the user into
 * UserDBManager before the view is told of success.
 */
package com.pelvavio.vring.presenter.register;

import android.text.TextUtils;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.QiNiuUploadManager;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.register.RegisterContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.user.LocalUser;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：注册
 */
public class RegisterPresenter implements QiNiuUploadManager.QiNiuCallback, RegisterContract.Presenter {
    private RegisterContract.View mView;
    /**
     * Registration data kept between onRegister, the upload callbacks and requestRegister; each
     * onRegister call replaces it.
     */
    private RegisterInfo         info;

    @Override
    public void setView(RegisterContract.View view) {
        mView = view;

    }

    @Override
    public void loading(int userId) {
        //根据用户ID请求用户资料
        UserRequestManager.getInstance().queryUserInfo(userId, new NetworkCallback<RegisterInfo>() {
            @Override
            public void onSuccess(BaseResponse<RegisterInfo> response, String message) {
                // The view is updated first; the same result's id, phone number, nickname and
                // portrait are then copied into a LocalUser and passed to UserDBManager.
                mView.setRegisterInfo(response.result);

                //更新用户基本信息到本地
                RegisterInfo result = response.result;
                LocalUser localUser = new LocalUser();
                localUser.setUserId(result.getUserId());
                localUser.setUserPhoneNumber(result.getPhoneNumber());
                localUser.setUserNickName(result.getNickname());
                localUser.setUserFaceImage(result.getHeadPortrait());
                UserDBManager.getInstance().updateUserLocalData(localUser);

            }

            // Failures are ignored: the view keeps whatever it showed, and the local user is not
            // touched.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void getCityList() {

        UserRequestManager.getInstance().queryCityList(new NetworkCallback<Object>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, String message) {
                List<String> list = new ArrayList<>();
                // Parallel to list: clist.get(i) holds the cities of the province at list.get(i),
                // so the loop below must add to both on every pass.
                List<List<String>> clist = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(response.result.toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String provinceName = jsonObject.getString("provinceName");
                        String cityName = jsonObject.getString("cityName");
                        // cityName holds a JSON array as text and is parsed again; e.g. a province
                        // whose cityName is "[\"x\",\"y\"]" adds [x, y] at the same index as its
                        // name.
                        JSONArray cityArray = new JSONArray(cityName);
                        List<String> cities = new ArrayList<>();
                        for (int j = 0; j < cityArray.length(); j++) {
                            cities.add(cityArray.get(j).toString());
                        }
                        list.add(provinceName);
                        clist.add(cities);

                    }
                    // Reached only when every entry parsed; a JSONException skips this call, and
                    // the view receives nothing.
                    mView.setCityList(list, clist);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void onRegister(RegisterInfo info) {
        this.info = info;
        // A non-empty image path means the portrait is uploaded first, and registration is sent
        // only from the upload's success callback.
        if (!TextUtils.isEmpty(this.info.getPortraitFilePath())) {
            ReminderRequestManager.getInstance().getQiNiuPortraitToken(new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> response, String message) {
                    // The portrait address is the system-property base, or the default, plus the
                    // portrait name. It is set before the upload, so requestRegister sends it once
                    // the upload succeeds.
                    info.setHeadPortrait(System.getProperty("vring.portrait.url", "http://video.example/") + info.getPortraitName());
                    QiNiuUploadManager.upload2QiNiu(response.result, info.getPortraitFilePath(),
                            info.getPortraitName(), RegisterPresenter.this);
                }

                @Override
                public void onError(Throwable e) {
                    mView.registerFailure("网络异常");
                }
            });
        }else {
            requestRegister();
        }
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        // Called on this presenter when the upload completes; registration continues with the
        // stored info.
        requestRegister();
    }

    @Override
    public void onFailure(ResponseInfo info) {
        // The upload failed, so no registration request is sent.
        mView.registerFailure("网络异常");
    }


    private void requestRegister() {
        UserRequestManager.getInstance().register(info, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String message) {
                //将注册信息保存到本地
                LocalUser localUser = new LocalUser();
                // The local record is built from the submitted data, not from a server reply.
                localUser.setUserId(info.getUserId());
                localUser.setUserPhoneNumber(info.getPhoneNumber());
                localUser.setUserNickName(info.getNickname());

                String headPortrait = info.getHeadPortrait();
                // The face image is set only when a portrait address exists, so a registration
                // without a picture leaves that LocalUser field unset.
                if(!TextUtils.isEmpty(headPortrait)){
                    localUser.setUserFaceImage(headPortrait);
                }

                UserDBManager.getInstance().updateUserLocalData(localUser);

                // The view hears of success only after the local database update has been called.
                mView.registerSucceed();
            }

            @Override
            public void onError(Throwable e) {
                mView.registerFailure("网络异常");
            }
        });
    }
}
