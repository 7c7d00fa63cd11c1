/*
 * Wraps the ring endpoints of ApiService behind a lazily created singleton that holds one Retrofit
 * proxy, built from Constants.BASE_URL and the shared OkHttp client from CommonHelper. Each public
 * method turns its arguments into either a map of dotted keys or a relative path with a query
 * string built by concatenation. It then starts the call on a fresh thread via
 * Schedulers.newThread and moves delivery to the Android main thread. The response goes to a
 * BaseSubscriber together with the caller's NetworkCallback and a TypeToken naming the full
 * BaseResponse type. Nothing is returned, and results arrive only through the callback.
 */
package com.pelvavio.vring.common.manager;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.entity.ClassifyEntity;
import com.pelvavio.vring.entity.LikeEntity;
import com.pelvavio.vring.entity.ring.MultimediaVO;
import com.pelvavio.vring.entity.ring.RingHomeEntity;
import com.pelvavio.vring.entity.SearchEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RingRequestManager {
    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully constructed
     * object, including apiService, under the double-checked locking in getInstance.
     */
    private static volatile RingRequestManager instance;
    private RingRequestManager() {
    }
    /**
     * Built once, when the singleton is constructed, and shared by every request method below.
     */
    private ApiService apiService = new Retrofit.Builder()
            .baseUrl(Constants.BASE_URL)
            .client(CommonHelper.getInstance().getBaseOkHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(ApiService.class);

    /**
     * The first null check skips the lock once the manager exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating a manager.
     */
    public static RingRequestManager getInstance() {
        if (null == instance) {
            synchronized (RingRequestManager.class) {
                if (null == instance) {
                    instance = new RingRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * The anonymous TypeToken subclass keeps the generic argument at runtime, which erasure would
     * otherwise drop. Every method below repeats this pattern with its own response type.
     */
    public void queryRingHomeData(NetworkCallback<RingHomeEntity> callback){
        instance.apiService.getRingHomeList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken< BaseResponse<RingHomeEntity>>(){}));
    }

    /**
     * Paging values go into the map under rotationClassify.* keys. For example, classifyId 3,
     * pageIndex 1 and pageSize 20 give rotationClassify.id=3, rotationClassify.pageIndex=1 and
     * rotationClassify.pageSize=20.
     */
    public void queryRingClassifyData(int classifyId,int pageIndex,int pageSize,NetworkCallback<List<MultimediaVO>> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("rotationClassify.id",classifyId);
        params.put("rotationClassify.pageIndex",pageIndex);
        params.put("rotationClassify.pageSize",pageSize);
        instance.apiService.getRingClassifyList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<List<MultimediaVO>>>(){}));

    }


    public void queryRingDetailData(int multimediaId,int userId,NetworkCallback<MultimediaVO> callback){
        Map<String,Object> params=new HashMap<>();
        params.put("multimediaId",multimediaId);
        params.put("userId",userId);
        instance.apiService.getRingDetailList(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<MultimediaVO>>(){}));

    }

    /**
     * This method always sends operation.source as 0.
     */
    public void ringUserOperation(int userId,int operationCode, int operationValue, int multimediaId, NetworkCallback<String> callback){
        // All five operation.* keys are filled on each call, and the caller picks the action
        // through operationCode and operationValue.
        Map<String,Object> params=new HashMap<>();
        params.put("operation.userId",userId);
        params.put("operation.operationCode",operationCode);
        params.put("operation.operationValue",operationValue);
        params.put("operation.multimediaId",multimediaId);
        params.put("operation.source",0);
        instance.apiService.ringOperation(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<String>>(){}));

    }

    /**
     * Unlike searchList, typeName is joined to the path without Uri.encode.
     */
    public void ringClassify(String typeName, NetworkCallback<List<ClassifyEntity.ResultBean>> callback){
        instance.apiService.ringClassify("/api/multimedia/call/recommend/list?videoTypeName="+typeName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<List<ClassifyEntity.ResultBean>>>(){}));

    }

    /**
     * Both ids are strings placed in the query string here, whereas queryRingDetailData takes ints
     * and sends them as map entries.
     */
    public void ringInfo(String ringId, String userId, NetworkCallback<MultimediaVO> callback){
        instance.apiService.ringInfo("/api/multimedia/call/info?multimediaId="+ringId+"&userId="+userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<MultimediaVO>>(){}));

    }

    public void searchList(String key,int page,int size,NetworkCallback<SearchEntity> callback){
        // Uri.encode percent-escapes the key so that spaces or an ampersand stay inside one
        // parameter. For example, key "red rose" with page 1 and size 10 yields
        // key=red%20rose&pageIndex=1&pageSize=10.
        instance.apiService.SearchList("/api/multimedia/call/key?key="+Uri.encode(key)+"&pageIndex="+page+"&pageSize="+size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<SearchEntity>>(){}));

    }

    public void likeList(String id,int page,int size,NetworkCallback<List<LikeEntity.ResultBean>> callback){
        // The user id and paging values are appended as plain text. For example, id "7", page 2
        // and size 20 give userId=7&pageIndex=2&pageSize=20.
        instance.apiService.likeList("/api/multimedia/call/mylike?userId="+id+"&pageIndex="+page+"&pageSize="+size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<List<LikeEntity.ResultBean>>>(){}));

    }

    public void bannerBehavior(JSONArray json, NetworkCallback<String> callback){
        Map<String,Object> params=new HashMap<>();
        // The whole JSONArray is placed as a single map value under adsOperationJson.
        params.put("adsOperationJson",json);
        instance.apiService.bannerBehavior(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<>(callback,new TypeToken<BaseResponse<String>>(){}));

    }
}
