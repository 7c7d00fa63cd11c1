/*
 * Runs the video search against the server API through a lazily created singleton that builds one
 * Retrofit ApiService. searchVideoList sends scene, label and paging fields as a form, runs the
 * call on the io scheduler and delivers the parsed MultimediaInfo list to the caller's
 * NetworkCallback on the Android main thread.
 */
package com.pelvavio.vring.common.manager;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.entity.MultimediaInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class SearchRequestManager {
    /**
     * Volatile so double-checked locking in getInstance hands other threads a fully built manager.
     */
    private static volatile SearchRequestManager instance = null;
    private ApiService apiService;

    public static SearchRequestManager getInstance() {
        if (instance == null) {
            synchronized (SearchRequestManager.class) {
                if (instance == null) {
                    instance = new SearchRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Same Retrofit setup as ReminderRequestManager, but the Retrofit object is kept only until
     * the service is created.
     */
    private SearchRequestManager() {
        Retrofit retrofitBuilder = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofitBuilder.create(ApiService.class);
    }

    /**
     * pageIndex comes before pageSize in the parameters, and both are sent as given.
     */
    public void searchVideoList(String sceneId, String labelId, int pageIndex, int pageSize,
                                NetworkCallback<List<MultimediaInfo>> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("multimediaInfo.sceneId", sceneId);
        data.put("multimediaInfo.labelId", labelId);
        data.put("multimediaInfo.pageIndex", pageIndex);
        data.put("multimediaInfo.pageSize", pageSize);
        instance.apiService.getSearchVideoList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<MultimediaInfo>>(callback,
                        new TypeToken<BaseResponse<List<MultimediaInfo>>>() {
                        }));
    }
}
