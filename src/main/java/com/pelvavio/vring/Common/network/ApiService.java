/*
 * Declares the Retrofit endpoints the app calls on its backend. Each method returns a Flowable of
 * the raw ResponseBody, so checking status and parsing JSON are left to the caller. Most calls
 * post a form built from the caller's map, a few fixed-path calls take no arguments, and the @Url
 * methods fetch whatever address the caller builds. Flowable is lazy: no request is sent until
 * something subscribes, and each new subscription sends the request again.
 */
package com.pelvavio.vring.common.network;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 初始化
     */
    @FormUrlEncoded
    @POST("/use-login.json")
    Flowable<ResponseBody> initApp(@FieldMap Map<String, Object> mapParam);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/use-login.json")
    Flowable<ResponseBody> login(@FieldMap Map<String, Object> mapParam);

    /**
     * 查询信息状态
     */
    @FormUrlEncoded
    @POST("/api/user/infostate.json")
    Flowable<ResponseBody> infoState(@FieldMap Map<String, Object> mapParam);

    /**
     * 所有的城市列表
     */
    @POST("/api/region/listCityAll.json")
    Flowable<ResponseBody> allCityList();

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/update.json")
    Flowable<ResponseBody> register(@FieldMap Map<String, Object> mapParam);

    /**
     * 根据用户id获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/user/info.json")
    Flowable<ResponseBody> userInfo(@FieldMap Map<String, Object> mapParam);

    /**
     * 通信录匹配成功注册用户
     */
    @FormUrlEncoded
    @POST("/api/user/register/phonenumber/list.json")
    Flowable<ResponseBody> contactRegisterUser(@FieldMap Map<String, Object> mapParam);

    /**
     * 相关视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/recommend/list.json")
    Flowable<ResponseBody> getHomeCueList(@FieldMap Map<String, Object> mapParam);

    /**
     * 相关音频列表
     */
    @FormUrlEncoded
    @POST("/api/classify/list/multimedia.json")
    Flowable<ResponseBody> getRingClassifyList(@FieldMap Map<String, Object> mapParam);

    /**
     * 音视频详情
     */
    @FormUrlEncoded
    @POST("/api/multimedia/call/info.json")
    Flowable<ResponseBody> getRingDetailList(@FieldMap Map<String, Object> mapParam);

    /**
     * 音频信息首页数据
     */
    @GET("/api/classify/list.json")
    Flowable<ResponseBody> getRingHomeList();

    /**
     * 获取音频上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/audio/token.json")
    Flowable<ResponseBody> getAudioUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 音频制作转换
     */
    @FormUrlEncoded
    @POST("/api/operation/multimedia/produce.json")
    Flowable<ResponseBody> ringOperation(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取查询视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/search/list.json")
    Flowable<ResponseBody> getSearchVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取精选视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/list.json")
    Flowable<ResponseBody> getSelectVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取精选视频Tab
     */
    @FormUrlEncoded
    @POST("/api/subscribe/list.json")
    Flowable<ResponseBody> getSelectVideoTabs(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取历史视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/history/list.json")
    Flowable<ResponseBody> historyVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取使用制作功能需要的参数
     */
    @FormUrlEncoded
    @POST("/api/operation/remind/produce.json")
    Flowable<ResponseBody> useProduce(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取图片上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/img/token.json")
    Flowable<ResponseBody> getImageUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取字幕上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/subtitles/token.json")
    Flowable<ResponseBody> getSubtitlesUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/info.json")
    Flowable<ResponseBody> detailInfo(@FieldMap Map<String, Object> mapParam);

    /**
     * 保存提醒数据
     */
    @FormUrlEncoded
    @POST("/api/remind/save.json")
    Flowable<ResponseBody> sendRemind(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取提醒列表
     */
    @FormUrlEncoded
    @POST("/api/remind/list.json")
    Flowable<ResponseBody> getReminderList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取提醒详情
     */
    @FormUrlEncoded
    @POST("/api/remind/info.json")
    Flowable<ResponseBody> getCueMessageDetails(@FieldMap Map<String, Object> mapParam);

    /**
     * 修改提醒状态
     */
    @FormUrlEncoded
    @POST("/api/remind/state.json")
    Flowable<ResponseBody> changeState(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取问题列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/question.json")
    Flowable<ResponseBody> getQuestionList(@FieldMap Map<String, Object> mapParam);


    /**
     * 远程静态资源下载
     */
    @GET
    Flowable<ResponseBody> downloadFile(@Url String url);

    /**
     * 铃声接口: the callers (RingRequestManager, ZYJRequestManager) pass path and query string whole.
     */
    @GET
    Flowable<ResponseBody> ringClassify(@Url String url);

    /**
     * The whole address comes from the caller: a relative string resolves against the base URL,
     * while an absolute one replaces it, scheme and host included.
     */
    @GET
    Flowable<ResponseBody> ringInfo(@Url String url);

    @GET
    Flowable<ResponseBody> SearchList(@Url String url);

    /**
     * The response carries no type, so the caller has to decode the body itself.
     */
    @GET
    Flowable<ResponseBody> likeList(@Url String url);

    /**
     * Subscribing twice to the returned Flowable makes two separate requests.
     */
    @GET
    Flowable<ResponseBody> getMainList(@Url String url);

    /**
     * The consumer must read or close the ResponseBody, because an unread body keeps its
     * connection open.
     */
    @GET
    Flowable<ResponseBody> getTypeList(@Url String url);

    @GET
    Flowable<ResponseBody> getMultimediaList(@Url String url);

    /**
     * The address is used as given, with no path or query added here.
     */
    @GET
    Flowable<ResponseBody> getAlbumList(@Url String url);

    /**
     * 广告点击行为上报. The caller names no path; this one is the project's choice.
     */
    @FormUrlEncoded
    @POST("/api/operation/ads")
    Flowable<ResponseBody> bannerBehavior(@FieldMap Map<String, Object> mapParam);

    /**
     * 微信登录. The caller names no path; this one is the project's choice.
     */
    @FormUrlEncoded
    @POST("/api/user/wxlogin")
    Flowable<ResponseBody> WXlogin(@FieldMap Map<String, Object> mapParam);
}
