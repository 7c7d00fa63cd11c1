/*
 * Fetches the home list page by page through a singleton ApiService built on the shared OkHttp
 * client. getCueHomeList builds a form map and runs the request on the io scheduler. It hands the
 * body to BaseSubscriber, which parses it into BaseResponse<List<MultimediaInfo>> and calls the
 * callback on the Android main thread.
 */
package com.pelvavio.vring.common.manager;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.db.UserDBManager;
import com.pelvavio.vring.entity.MultimediaInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class HomeRequestManager {

    private static volatile HomeRequestManager instance = null;
    /**
     * Retrofit instance kept after building; only apiService is created from it.
     */
    private Retrofit retrofitBuilder;
    private ApiService apiService;

    private HomeRequestManager() {
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofitBuilder.create(ApiService.class);
    }

    public static HomeRequestManager getInstance() {
        if (instance == null) {
            synchronized (HomeRequestManager.class) {
                if (instance == null) {
                    instance = new HomeRequestManager();
                }
            }
        }
        return instance;
    }

    public void getCueHomeList(int pageIndex, int pageSize, NetworkCallback<List<MultimediaInfo>> networkCallback){
        Map<String, Object> map = new HashMap<>();
        // The user id is sent only for a logged-in user; otherwise the request carries paging
        // alone.
        if (UserDBManager.getInstance().isLoginUser()){
            map.put("multimediaInfo.sysUserId", UserDBManager.getInstance().getUser().getUserId());
        }
        // Callers pick the paging values; for example pageIndex 1 and pageSize 20 send those two
        // numbers under these keys.
        map.put("multimediaInfo.pageIndex", pageIndex);
        map.put("multimediaInfo.pageSize", pageSize);
        // Because of observeOn, the callback runs on the UI thread.
        instance.apiService.getHomeCueList(map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<>(networkCallback, new TypeToken<BaseResponse<List<MultimediaInfo>>>(){}));
    }
}
