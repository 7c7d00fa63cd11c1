/*
 * Drives the personal-profile screen: it loads the signed-in user's details, loads a
 * province-to-city list for the view, and submits profile edits. An edit passes through the info
 * field, which updateUserInfo sets and requestUpDate later reads. When the edit has a portrait
 * path, the flow is token request, then image upload, then the upload callback, then the submit
 * call; without a path it goes straight to submit. Results come back through callbacks, most of
 * which report to mView, so setView must run before any request is made.
 */
package com.pelvavio.vring.presenter.personal;

import android.text.TextUtils;
import android.util.Log;

import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.manager.QiNiuUploadManager;
import com.pelvavio.vring.common.manager.ReminderRequestManager;
import com.pelvavio.vring.common.manager.UserRequestManager;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.contract.personal.PersonalContract;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.model.register.RegisterInfo;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述：个人信息
 */
public class PersonalPresenter implements QiNiuUploadManager.QiNiuCallback, PersonalContract.Presenter {
    private PersonalContract.View mView;
    /**
     * Pending edit shared by updateUserInfo, the upload callbacks and requestUpDate; each
     * updateUserInfo call replaces it, so a second edit started before the first finishes changes
     * what the first one submits.
     */
    private RegisterInfo info;

    @Override
    public void setView(PersonalContract.View view) {
        mView = view;

    }

    @Override
    public void getUserInfo() {
        // Looks up the id of the locally stored user; the server's answer is handed to the view
        // unchanged.
        UserRequestManager.getInstance().queryUserInfo(UserDBManager.getInstance().getUser().getUserId(),
                new NetworkCallback<RegisterInfo>() {
            @Override
            public void onSuccess(BaseResponse<RegisterInfo> response, String message) {
                RegisterInfo result = response.result;
                Log.i("==TAG==","info : " + result);
                mView.setUserInfo(result);

            }

            @Override
            public void onError(Throwable e) {
                Log.i("==TAG==","onError : " + e.toString());
                mView.showToast("网络异常");
            }
        });
    }

    @Override
    public void getCityList() {

        UserRequestManager.getInstance().queryCityList(new NetworkCallback<Object>() {
            @Override
            public void onSuccess(BaseResponse<Object> response, String message) {
                Log.i("==TAG==","result : " + response.result);
                List<String> list = new ArrayList<>();
                Map<String, List<String>> map = new HashMap<>();
                try {
                    // The result is turned back into text and parsed as a JSON array of provinces;
                    // any malformed entry lands in the catch below, so the view then gets no list
                    // at all.
                    JSONArray array = new JSONArray(response.result.toString());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String provinceName = jsonObject.getString("provinceName");
                        String cityName = jsonObject.getString("cityName");
                        // Each province's cityName holds a JSON array as text, so it is parsed a
                        // second time; e.g. provinceName "A" with cityName "[\"x\",\"y\"]" yields
                        // list [A] and map A -> [x, y].
                        JSONArray cityArray = new JSONArray(cityName);
                        List<String> cities = new ArrayList<>();
                        for (int j = 0; j < cityArray.length(); j++) {
                            Log.i("==TAG==","城市 ： " + cityArray.get(j));
                            cities.add(cityArray.get(j).toString());
                        }
                        list.add(provinceName);
                        // A repeated province name appears twice in list, but the map keeps only
                        // the cities of its last entry.
                        map.put(provinceName, cities);

                    }

                    mView.fillCityList(list, map);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Failure is only logged; the view is not told.
                Log.i("==TAG==","getCityList onError " + e.toString());
            }
        });
    }

    @Override
    public void updateUserInfo(RegisterInfo info) {
        this.info = info;
        // A non-empty local image path means a new portrait must be uploaded before the profile is
        // saved.
        if (!TextUtils.isEmpty(this.info.getPortraitFilePath())) {
            ReminderRequestManager.getInstance().getQiNiuPortraitToken(new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> response, String message) {
                    Log.i("==TAG==","result : " + response.result);
                    // The public portrait address is set before uploading so the saved profile
                    // already points at it: the base from the vring.portrait.url system property,
                    // or the built-in default, followed by the portrait name.
                    info.setHeadPortrait(System.getProperty("vring.portrait.url", "http://video.example/") + info.getPortraitName());
                    // Uploads with the returned token; the outcome arrives through this
                    // presenter's onSuccess or onFailure below.
                    QiNiuUploadManager.upload2QiNiu(response.result, info.getPortraitFilePath(),
                            info.getPortraitName(), PersonalPresenter.this);
                }

                @Override
                public void onError(Throwable e) {
                    Log.i("==TAG==","token获取失败");
                    mView.showToast("网络异常");
                }
            });
        }else {
            requestUpDate();
        }
    }

    @Override
    public void onSuccess(ResponseInfo info) {
        // The upload finished, so the profile, now carrying its new portrait address, can be
        // submitted.
        requestUpDate();
    }

    @Override
    public void onFailure(ResponseInfo info) {
        mView.showToast("网络异常");
    }

    private void requestUpDate(){
        // Profile edits go through the register request, which sends the whole info object.
        UserRequestManager.getInstance().register(info, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String message) {
                Log.i("==TAG==","修改成功");
                mView.showToast("修改成功");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("==TAG==","修改失败");
                mView.showToast("网络异常");
            }
        });
    }


}
