/*
 * Issues classify, listing and album requests plus the WXlogin request through a lazily created
 * singleton that owns one Retrofit ApiService proxy, built from Constants.BASE_URL and
 * CommonHelper's shared OkHttp client. Most methods pass a relative path whose query string is
 * built by concatenation, while WXlogin sends a map holding the code. Each call runs on a new
 * thread and reports to the caller's NetworkCallback on the Android main thread via
 * BaseSubscriber, with a TypeToken for the full response type.
 */
package com.pelvavio.vring.common.manager;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.entity.AlbumEntity;
import com.pelvavio.vring.entity.MainListEntity;
import com.pelvavio.vring.entity.MultimediaEntity;
import com.pelvavio.vring.entity.TypeItemEntity;
import com.pelvavio.vring.entity.UserEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ZYJRequestManager {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built manager.
     */
    private static volatile ZYJRequestManager instance;
    private ZYJRequestManager() {
    }
    /**
     * Built once with the singleton and reused by every request below.
     */
    private ApiService apiService = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(CommonHelper.getInstance().getBaseOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService.class);

    /**
     * The locked second check keeps concurrent first callers from creating more than one manager.
     */
    public static ZYJRequestManager getInstance() {
        if (null == instance) {
            synchronized (ZYJRequestManager.class) {
                if (instance == null) {
                    instance = new ZYJRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The path carries no query parameters, so the request is the same on every call.
     */
    public void getMainList( NetworkCallback<MainListEntity> callback) {
        Map<String,Object> params=new HashMap<>();
        instance.apiService.getMainList("/api/classify/list")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<MainListEntity>>(){}));
    }

    /**
     * The callback comes first and the type name second; the name is appended to videoTypeName
     * without encoding.
     */
    public void getTypeList( NetworkCallback<TypeItemEntity> callback,String type) {
        instance.apiService.getTypeList("/api/multimedia/call/list/typename?videoTypeName="+type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<TypeItemEntity>>(){}));
    }
    /**
     * The int id is appended as decimal text, so 5 gives rotationClassify.id=5.
     */
    public void getMultimediaList( NetworkCallback<List<MultimediaEntity>> callback,int type) {
        instance.apiService.getMultimediaList("/api/classify/list/multimedia?rotationClassify.id="+type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<List<MultimediaEntity>>>(){}));
    }


    /**
     * The id string is placed into typeId exactly as given.
     */
    public void getAlbumList( NetworkCallback<List<AlbumEntity>> callback,String id) {

        instance.apiService.getAlbumList("/api/classify/album/list?typeId="+id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<List<AlbumEntity>>>(){}));
    }

    /**
     * The code is the only entry in the map sent to ApiService.WXlogin.
     */
    public void WXlogin(String code, NetworkCallback<UserEntity> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("code",code);
        instance.apiService.WXlogin(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<UserEntity>>(){}));
    }
}
