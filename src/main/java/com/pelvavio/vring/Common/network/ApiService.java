package com.pelvavio.vring.common.network;

import io.reactivex.Observable;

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
    Observable<ResponseBody> initApp(@FieldMap Map<String, Object> mapParam);

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("/use-login.json")
    Observable<ResponseBody> login(@FieldMap Map<String, Object> mapParam);

    /**
     * 查询信息状态
     */
    @FormUrlEncoded
    @POST("/api/user/infostate.json")
    Observable<ResponseBody> infoState(@FieldMap Map<String, Object> mapParam);

    /**
     * 所有的城市列表
     */
    @POST("/api/region/listCityAll.json")
    Observable<ResponseBody> allCityList();

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/api/user/update.json")
    Observable<ResponseBody> register(@FieldMap Map<String, Object> mapParam);

    /**
     * 根据用户id获取用户信息
     */
    @FormUrlEncoded
    @POST("/api/user/info.json")
    Observable<ResponseBody> userInfo(@FieldMap Map<String, Object> mapParam);

    /**
     * 通信录匹配成功注册用户
     */
    @FormUrlEncoded
    @POST("/api/user/register/phonenumber/list.json")
    Observable<ResponseBody> contactRegisterUser(@FieldMap Map<String, Object> mapParam);

    /**
     * 相关视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/recommend/list.json")
    Observable<ResponseBody> getHomeCueList(@FieldMap Map<String, Object> mapParam);

    /**
     * 相关音频列表
     */
    @FormUrlEncoded
    @POST("/api/classify/list/multimedia.json")
    Observable<ResponseBody> getRingClassifyList(@FieldMap Map<String, Object> mapParam);

    /**
     * 音视频详情
     */
    @FormUrlEncoded
    @POST("/api/multimedia/call/info.json")
    Observable<ResponseBody> getRingDetailList(@FieldMap Map<String, Object> mapParam);

    /**
     * 音频信息首页数据
     */
    @GET("/api/classify/list.json")
    Observable<ResponseBody> getRingHomeList();

    /**
     * 获取音频上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/audio/token.json")
    Observable<ResponseBody> getAudioUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 音频制作转换
     */
    @FormUrlEncoded
    @POST("/api/operation/multimedia/produce.json")
    Observable<ResponseBody> ringOperation(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取查询视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/search/list.json")
    Observable<ResponseBody> getSearchVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取精选视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/list.json")
    Observable<ResponseBody> getSelectVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取精选视频Tab
     */
    @FormUrlEncoded
    @POST("/api/subscribe/list.json")
    Observable<ResponseBody> getSelectVideoTabs(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取历史视频列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/history/list.json")
    Observable<ResponseBody> historyVideoList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取使用制作功能需要的参数
     */
    @FormUrlEncoded
    @POST("/api/operation/remind/produce.json")
    Observable<ResponseBody> useProduce(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取图片上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/img/token.json")
    Observable<ResponseBody> getImageUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取字幕上传token
     */
    @FormUrlEncoded
    @POST("/api/upload/subtitles/token.json")
    Observable<ResponseBody> getSubtitlesUploadToken(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取视频详情
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/info.json")
    Observable<ResponseBody> detailInfo(@FieldMap Map<String, Object> mapParam);

    /**
     * 保存提醒数据
     */
    @FormUrlEncoded
    @POST("/api/remind/save.json")
    Observable<ResponseBody> sendRemind(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取提醒列表
     */
    @FormUrlEncoded
    @POST("/api/remind/list.json")
    Observable<ResponseBody> getReminderList(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取提醒详情
     */
    @FormUrlEncoded
    @POST("/api/remind/info.json")
    Observable<ResponseBody> getCueMessageDetails(@FieldMap Map<String, Object> mapParam);

    /**
     * 修改提醒状态
     */
    @FormUrlEncoded
    @POST("/api/remind/state.json")
    Observable<ResponseBody> changeState(@FieldMap Map<String, Object> mapParam);

    /**
     * 获取问题列表
     */
    @FormUrlEncoded
    @POST("/api/multimedia/remind/question.json")
    Observable<ResponseBody> getQuestionList(@FieldMap Map<String, Object> mapParam);


    /**
     * 远程静态资源下载
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}
