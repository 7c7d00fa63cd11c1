/*
 * Sends user and device requests through a lazily created singleton that holds one Retrofit
 * ApiService proxy, built from Constants.BASE_URL and CommonHelper's shared OkHttp client. initApp
 * and login both gather the same device profile from CommonUtil against the application context:
 * version code, IMEI, brand plus model, OS name and screen resolution. initApp reports this
 * profile with a given UUID and saves the returned user id locally. login adds the phone number
 * plus the UUID and device token kept by SharedManager. The remaining methods put one or a few
 * user.* or searchUser.* keys in a map, and each call runs on a new thread and reports to the
 * callback on the Android main thread through BaseSubscriber.
 */
package com.pelvavio.vring.common.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.CommonUtil;
import com.pelvavio.vring.common.utils.SharedManager;
import com.pelvavio.vring.application.MyApplication;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.model.contact.ContactList;
import com.pelvavio.vring.model.register.RegisterInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class UserRequestManager {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * partly constructed manager.
     */
    private static volatile UserRequestManager instance;
    private UserRequestManager() {
    }
    /**
     * Created together with the singleton, so all requests from this manager share one proxy and
     * one HTTP client.
     */
    private ApiService apiService = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(CommonHelper.getInstance().getBaseOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService.class);

    /**
     * The second null check, inside the lock, prevents two threads that both passed the first
     * check from creating two managers.
     */
    public static UserRequestManager getInstance() {
        if (null == instance) {
            synchronized (UserRequestManager.class) {
                if (instance == null) {
                    instance = new UserRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The context is used only for the preferences write in the success handler, while the device
     * fields come from MyApplication's context. It must be final to be captured by the anonymous
     * callback.
     */
    public void initApp(final Context context, String uuid) {
        Map<String,Object> params=new HashMap<>();
        params.put("userInfo.deviceUuid",uuid);
        // Concatenating with the empty string turns the version code into text, so 12 is sent as
        // "12".
        params.put("userInfo.versionNumber", ""+ CommonUtil.getVersionCode(MyApplication.getAppContext()));
        params.put("userInfo.imei", CommonUtil.getIMEI(MyApplication.getAppContext()));
        params.put("userInfo.phoneModel", CommonUtil.getBrand() +" "+ Build.MODEL);
        params.put("userInfo.operateSystem", CommonUtil.getOSName());
        params.put("userInfo.resolution", CommonUtil.getPhoneResolution(MyApplication.getAppContext()));
        // Address and device token are sent empty here, whereas login fills the device token from
        // SharedManager.
        params.put("userInfo.phoneAddress", "");
        params.put("userInfo.deviceToken","");
        // No caller callback is involved: the outcome is handled inline, and a failure ends in the
        // empty onError with nothing stored or reported.
        instance.apiService.initApp(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(new NetworkCallback<RegisterInfo>() {
                    @Override
                    public void onSuccess(BaseResponse<RegisterInfo> response, String message) {
                        // A null result leaves the stored preferences untouched.
                        if (null != response.result) {
                            SharedPreferences.Editor editor = context.getSharedPreferences("snapUserId", Context.MODE_PRIVATE).edit();
                            // An editor's clear runs before its puts when applied, so every other
                            // key in the snapUserId file is removed and only userId remains.
                            editor.clear();
                            // The id is stored as text, so a user id of 42 becomes the string
                            // "42"; apply writes it asynchronously.
                            editor.putString("userId",""+response.result.getUserId());
                            editor.apply();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                },new TypeToken<BaseResponse<RegisterInfo>>(){}));
    }

    /**
     * Unlike initApp, the result goes to the caller's callback and nothing is saved here.
     */
    public void login(String phone, NetworkCallback<RegisterInfo> callback) {
        Map<String,Object> params=new HashMap<>();
        params.put("userInfo.deviceUuid", SharedManager.getInstance().getUUID());
        params.put("userInfo.versionNumber", ""+ CommonUtil.getVersionCode(MyApplication.getAppContext()));
        params.put("userInfo.imei", CommonUtil.getIMEI(MyApplication.getAppContext()));
        params.put("userInfo.phoneModel", CommonUtil.getBrand() +" "+ Build.MODEL);
        params.put("userInfo.operateSystem", CommonUtil.getOSName());
        params.put("userInfo.resolution", CommonUtil.getPhoneResolution(MyApplication.getAppContext()));
        params.put("userInfo.phoneNumber", phone);
        params.put("userInfo.phoneAddress", "");
        // Whatever device token SharedManager currently holds is sent as is.
        params.put("userInfo.deviceToken", SharedManager.getInstance().getDeviceToken());
        instance.apiService.login(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<RegisterInfo>>(){}));
    }

    /**
     * The user id is taken as a String here, while queryUserInfo takes an int; both go under
     * user.userId.
     */
    public void queryInfoState(String userId, NetworkCallback<String> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("user.userId",userId);
        instance.apiService.infoState(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<String>>(){}));

    }

    /**
     * No concrete model is given for the city data, so the callback receives the result typed as
     * Object.
     */
    public void queryCityList(NetworkCallback<Object> callback){
        instance.apiService.allCityList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<Object>>(){}));
    }

    public void register(RegisterInfo info,NetworkCallback<String> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("user.userId",info.getUserId());
        // TextUtils.isEmpty is true for both null and "", so a missing portrait is sent as an
        // empty string. The other fields are passed exactly as the getters return them.
        params.put("user.headPortrait",TextUtils.isEmpty(info.getHeadPortrait())?"":info.getHeadPortrait());
        params.put("user.nickname",info.getNickname());
        params.put("user.sex",info.getSex());
        params.put("user.birthday",info.getBirthday());
        params.put("user.provinceName",info.getProvinceName());
        params.put("user.cityName",info.getCityName());
        instance.apiService.register(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<String>>(){}));
    }

    public void queryUserInfo(int userId,NetworkCallback<RegisterInfo> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("user.userId",userId);
        instance.apiService.userInfo(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<RegisterInfo>>(){}));
    }

    /**
     * Looks up registered users by the given phone number, sent under searchUser.phoneNumber.
     */
    public void queryContactFriend(String phone,NetworkCallback<ContactList> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("searchUser.phoneNumber",phone);
        instance.apiService.contactRegisterUser(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<ContactList>>(){}));
    }
}
