/*
 * Sends voice reminders and runs several server queries through one Retrofit ApiService held by a
 * lazily created singleton. Sending is a chain: getQiNiuAudioToken creates the shared SendEvent
 * and fetches an audio upload token, getQiNiuSubtitlesToken fetches a subtitles token, and each
 * token drives a QiNiuUploadManager upload. Each successful upload sets its flag and calls
 * onUploadQiNiuSuccess, which posts the reminder through sendReminder once both flags are true.
 * Every progress step and failure is published by changing the single mSendEvent and posting it on
 * the default EventBus. The other methods build a form map, run the call on the io scheduler and
 * hand the parsed BaseResponse to the caller's NetworkCallback on the main thread.
 */
package com.pelvavio.vring.common.manager;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.base.network.BaseSubscriber;
import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.ResponseConverter;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.entity.SelectVideoList;
import com.pelvavio.vring.entity.SelectVideoTab;
import com.pelvavio.vring.entity.reminder.ReminderListItem;
import com.pelvavio.vring.event.send.SendEvent;
import com.pelvavio.vring.model.QuestionModel;
import com.pelvavio.vring.model.history.HistoryInfo;
import com.pelvavio.vring.model.reminder.Reminder;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Reachable only through getInstance, because the constructor is private.
 */
public class ReminderRequestManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * manager.
     */
    private static volatile ReminderRequestManager instance = null;
    private Retrofit retrofitBuilder;
    private ApiService apiService;

    /**
     * Completion flags for the current send: isUploadTxt for the subtitles file and isUploadWav
     * for the audio file. Both must be true before sendReminder runs.
     */
    private boolean isUploadTxt = false;
    private boolean isUploadWav = false;
    private boolean isUploadImg = false;

    /**
     * The one status event for a whole send. getQiNiuAudioToken creates it, and every later step
     * changes and reposts this same object.
     */
    private SendEvent mSendEvent;
    /**
     * Kept in fields for the uploads of the current send.
     */
    private QiNiuUploadManager.QiNiuCallback audioCallback;
    private QiNiuUploadManager.QiNiuCallback textCallback;

    private ReminderRequestManager() {
        // Built once, against Constants.BASE_URL with the shared OkHttp client from CommonHelper.
        // The RxJava2 call adapter lets ApiService methods return reactive streams.
        retrofitBuilder = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofitBuilder.create(ApiService.class);
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check stops two threads
     * that both saw null from building two managers.
     */
    public static ReminderRequestManager getInstance() {
        if (instance == null) {
            synchronized (ReminderRequestManager.class) {
                if (instance == null) {
                    instance = new ReminderRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Final step of a send, reached only from onUploadQiNiuSuccess once both uploads are done. It
     * builds the form for either a new reminder or a reply, then reports success, with the
     * server's result as the event id, or an error.
     */
    private void sendReminder(final Reminder reminder) {
        mSendEvent.setMsg("开始发送。。。");
        postEvent();
        Map<String, Object> data = new HashMap<>();
        if (!reminder.isReply()) {
            // Upload keys become full URLs by putting the vring.media.url system property, or its
            // default when unset, in front of them. For example, a key of a.wav becomes that base
            // followed by a.wav.
            data.put("remind.audioPath", System.getProperty("vring.media.url", "http://video.media.example/") + reminder.getAudioPath());
            data.put("remind.subtitles", reminder.getSubtitles());
            data.put("remind.subtitlesPath", System.getProperty("vring.media.url", "http://video.media.example/") +reminder.getSubtitlesPath());
            data.put("remind.remindType", reminder.getRemindType());
            data.put("remind.originatorUserId", reminder.getOriginatorUserId());
            data.put("remind.recipientPhoneNumber", reminder.getRecipientPhoneNumber());
            data.put("remind.recipientUserId", reminder.getRecipientUserId());
            data.put("remind.recordingNumber", reminder.getRecordingNumber());
            data.put("remind.multimediaId", reminder.getMultimediaId());
            data.put("remind.multimediaPath", reminder.getMultimediaPath());
            data.put("remind.picturePath", reminder.getPicturePath());
            data.put("remind.audioType", reminder.getAudioType());
        } else {
            // A reply sends only the original reminder id and the reply's own audio and subtitles.
            // The recipient and media fields are left out.
            data.put("remind.replyAudioType", reminder.getReplyAudioType());
            data.put("remind.originatorUserId", reminder.getOriginatorUserId());
            data.put("remind.remindId", reminder.getReminderId());
            data.put("remind.replySubtitles", reminder.getReplySubtitles());
            data.put("remind.replySubtitlesPath", System.getProperty("vring.media.url", "http://video.media.example/") + reminder.getReplySubtitlesPath());
            data.put("remind.replyAudioPath", System.getProperty("vring.media.url", "http://video.media.example/") + reminder.getReplyAudioPath());
        }
        // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) delivers
        // the result on it, so the events are posted from the main thread.
        instance.apiService.sendRemind(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<String>(new NetworkCallback<String>() {
                    @Override
                    public void onSuccess(BaseResponse<String> baseResponse, String data) {
                        mSendEvent.setSendSuccess(true);
                        mSendEvent.setMsg("成功发送到服务器！");
                        mSendEvent.setId(baseResponse.result);
                        postEvent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mSendEvent.setMsg("发生错误，请重试!");
                        mSendEvent.setError(true);
                        postEvent();
                    }
                }, new TypeToken<BaseResponse<String>>() {
                }));
    }

    /**
     * Starts a send. It clears the subtitles flag, creates a fresh SendEvent, fetches an audio
     * upload token and uploads the reminder's audio file under its audio key, or its reply audio
     * key for a reply. It must run before getQiNiuSubtitlesToken, which writes to mSendEvent
     * without creating it.
     */
    public void getQiNiuAudioToken(final Reminder reminder) {
        isUploadTxt = false;
        mSendEvent = new SendEvent("", false);
        // The token request sends an empty form.
        Map<String, Object> data = new HashMap<>();
        instance.apiService.getAudioUploadToken(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(@NonNull ResponseBody responseBody) throws Exception {
                        // The body is parsed by hand here instead of through BaseSubscriber, so
                        // the code check below decides whether the token is usable.
                        BaseResponse<String> baseResponse = new ResponseConverter<String>()
                                .json2Obj(new String(responseBody.bytes()),
                                        new TypeToken<BaseResponse<String>>() {

                                        });
                        // Only "N000000" counts as success. Any other code maps to "0", which
                        // onNext reports as an error event.
                        if (baseResponse.code.equals("N000000")) {
                            mSendEvent.setMsg("成功获取Token");
                            postEvent();
                            return baseResponse.result;
                        }
                        return "0";
                    }
                }).subscribe(new Subscriber<String>() {
            // Upload key for the audio, picked in onNext to match the field that sendReminder
            // later turns into a URL.
            String audioPath;
            @Override
            public void onSubscribe(Subscription subscription) {
                // Asks for unbounded demand; without a request the stream would never emit the
                // token.
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(final String s) {
                // "0" is the marker the map step returns for a failed token response. It ends the
                // flow with an error event, and no upload starts.
                if (TextUtils.equals(s, "0")) {
                    mSendEvent.setMsg("发生错误，请重试!");
                    mSendEvent.setError(true);
                    postEvent();
                }
                if (!TextUtils.equals(s, "0")) {
                    if(reminder.isReply()) {
                        audioPath = reminder.getReplyAudioPath();
                    } else {
                        audioPath = reminder.getAudioPath();
                    }
                    audioCallback = new QiNiuUploadManager.QiNiuCallback() {
                        @Override
                        public void onSuccess(ResponseInfo info) {
                            // A response that is not OK ends the flow with an error event, like
                            // onFailure.
                            if (info.isOK()) {
                                LogUtils.e("上传音频成功！");
                                mSendEvent.setMsg("上传音频成功");
                                postEvent();
                                // Set before onUploadQiNiuSuccess, so if the subtitles upload
                                // finished first, this call sees both flags true and sends the
                                // reminder.
                                isUploadWav = true;
                                onUploadQiNiuSuccess(reminder);
                            } else {
                                mSendEvent.setMsg("发生错误，请重试!");
                                mSendEvent.setError(true);
                                postEvent();
                            }
                        }

                        @Override
                        public void onFailure(ResponseInfo info) {
                            mSendEvent.setMsg("发生错误，请重试!");
                            mSendEvent.setError(true);
                            postEvent();
                        }
                    };
                    // Uploads the local audio file with the fetched token s under audioPath. The
                    // outcome arrives in audioCallback.
                    QiNiuUploadManager.upload2QiNiu(s, reminder.getAudioFilePath(), audioPath, audioCallback);
                }
            }

            // A network failure, or an exception thrown in the map step, ends the flow with an
            // error event.
            @Override
            public void onError(Throwable throwable) {
                mSendEvent.setMsg("发生错误，请重试!");
                mSendEvent.setError(true);
                postEvent();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Second half of a send. It clears the audio flag, fetches a subtitles upload token and
     * uploads the subtitles file under the subtitles key, or the reply subtitles key. Unlike the
     * audio flow, the token step sets its success message without posting it, so subscribers see
     * it only with the next posted event.
     */
    public void getQiNiuSubtitlesToken(final Reminder reminder) {
        isUploadWav = false;
        Map<String, Object> data = new HashMap<>();
        instance.apiService.getSubtitlesUploadToken(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(@NonNull ResponseBody responseBody) throws Exception {
                        BaseResponse<String> baseResponse = new ResponseConverter<String>().json2Obj(new String(responseBody.bytes()), new TypeToken<BaseResponse<String>>() {

                        });
                        if (baseResponse.code.equals("N000000")) {
                            mSendEvent.setMsg("成功获取Token");
                            return baseResponse.result;
                        }
                        return "0";
                    }
                }).subscribe(new Subscriber<String>() {
            // Upload key for the subtitles, picked the same way as audioPath.
            String textPath;
            @Override
            public void onSubscribe(Subscription subscription) {
                subscription.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(final String s) {
                if (TextUtils.equals(s, "0")) {
                    mSendEvent.setMsg("发生错误，请重试!");
                    mSendEvent.setError(true);
                    postEvent();
                }
                if (!TextUtils.equals(s, "0")) {
                    if(reminder.isReply()) {
                        textPath = reminder.getReplySubtitlesPath();
                    } else {
                        textPath = reminder.getSubtitlesPath();
                    }
                    textCallback = new QiNiuUploadManager.QiNiuCallback() {
                        @Override
                        public void onSuccess(ResponseInfo info) {
                            // Same rule as the audio: a response that is not OK ends the flow
                            // with an error event.
                            if (info.isOK()) {
                                LogUtils.e("上传字幕成功！");
                                mSendEvent.setMsg("上传字幕成功");
                                postEvent();
                                // Mirrors the audio flag, so whichever upload finishes last
                                // triggers sendReminder.
                                isUploadTxt = true;
                                onUploadQiNiuSuccess(reminder);
                            } else {
                                mSendEvent.setMsg("发生错误，请重试!");
                                mSendEvent.setError(true);
                                postEvent();
                            }
                        }

                        @Override
                        public void onFailure(ResponseInfo info) {
                            mSendEvent.setMsg("发生错误，请重试!");
                            mSendEvent.setError(true);
                            postEvent();
                        }
                    };
                    // Uploads the local subtitles file with token s under textPath. The outcome
                    // arrives in textCallback.
                    QiNiuUploadManager.upload2QiNiu(s, reminder.getSubtitlesFilePath(), textPath, textCallback);
                }
            }

            // Failures of the token request or of parsing end the flow with an error event.
            @Override
            public void onError(Throwable throwable) {
                mSendEvent.setMsg("发生错误，请重试!");
                mSendEvent.setError(true);
                postEvent();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches an image upload token and passes it straight to the caller's callback. It does not
     * touch mSendEvent or the upload flags.
     */
    public void getQiNiuPortraitToken(NetworkCallback<String> callback) {
        Map<String, Object> data = new HashMap<>();
        instance.apiService.getImageUploadToken(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<String>(callback, new TypeToken<BaseResponse<String>>() {
                }));
    }

    /**
     * Join point of the two uploads. Each upload success calls this, and only the call that finds
     * both flags true sends the reminder, so the order in which the uploads finish does not
     * matter.
     */
    private void onUploadQiNiuSuccess(Reminder reminder) {
        if (isUploadTxt && isUploadWav) {
            sendReminder(reminder);
        }
    }

    /**
     * Posts the shared mSendEvent. Because the same object is reposted, a subscriber that keeps a
     * reference sees its later changes.
     */
    private void postEvent() {
        EventBus.getDefault().post(mSendEvent);
    }

    /**
     * Updates a reminder's receive state without reporting back. The body is only logged and
     * errors are dropped, so callers get no result.
     */
    public void changeReminderStateById(String reminderId, int receiveState) {
        Map<String, Object> data = new HashMap<>();
        data.put("remind.remindId", reminderId);
        data.put("remind.receiveState", receiveState);
        instance.apiService.changeState(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onSubscribe(final Subscription subscription) {
                        subscription.request(Long.MAX_VALUE);
                    }

                    @Override
                    public void onNext(final ResponseBody responseBody) {
                        // bytes() reads the whole body; if the read fails, the stack trace is only
                        // printed.
                        try {
                            LogUtils.e("result:" + new String(responseBody.bytes()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Paged list of reminders, filtered by originator id and recipient phone number. The parsed
     * list reaches callback through BaseSubscriber.
     */
    public void getReminderList(int pageSize, int pageIndex,
                                String originatorUserId, String recipientPhoneNumber,
                                NetworkCallback<List<ReminderListItem>> callback) {
        Map<String, Object> data = new HashMap<>();
        data.put("remind.originatorUserId", originatorUserId);
        data.put("remind.recipientPhoneNumber", recipientPhoneNumber);
        data.put("remind.pageIndex", pageIndex);
        data.put("remind.pageSize", pageSize);
        instance.apiService.getReminderList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<ReminderListItem>>
                        (callback, new TypeToken<BaseResponse<List<ReminderListItem>>>() {
                        }));
    }

    /**
     * Here pageIndex comes before pageSize in the parameter list, the reverse of getReminderList.
     */
    public void getHistoryVideoList(String userId, int pageIndex,int pageSize,
                                    NetworkCallback<List<HistoryInfo> >callback){
        Map<String,Object> data = new HashMap<>();
        data.put("userInfo.userId",userId);
        data.put("userInfo.pageIndex",pageIndex);
        data.put("userInfo.pageSize",pageSize);
        instance.apiService.historyVideoList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<HistoryInfo>>
                        (callback, new TypeToken<BaseResponse<List<HistoryInfo>>>(){

                        }));
    }

    /**
     * Fetches a single HistoryInfo for one multimedia id.
     */
    public void getDetailInfo(String multimediaId,NetworkCallback<HistoryInfo> callback){
        Map<String,Object> data = new HashMap<>();
        data.put("multimediaInfo.multimediaId",multimediaId);
        instance.apiService.detailInfo(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<HistoryInfo>
                (callback, new TypeToken<BaseResponse<HistoryInfo>>(){

                }));
    }

    /**
     * Page size and index arrive as strings and go into the form unchanged. The subscribe id is
     * sent as subscribeLink.userId.
     */
    public void getSelectVideoTabs(String subscribeId, String pageSize, String pageIndex,
                                   NetworkCallback<SelectVideoTab> callback){
        Map<String,Object> data = new HashMap<>();
        data.put("subscribeLink.userId",subscribeId);
        data.put("subscribeLink.pageSize",pageSize);
        data.put("subscribeLink.pageIndex",pageIndex);
        instance.apiService.getSelectVideoTabs(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SelectVideoTab>(callback,new TypeToken<BaseResponse<SelectVideoTab>>(){
                }));
    }

    /**
     * Page size is a string and page index an int here; both are sent as given.
     */
    public void getSelectVideoList(String subscribeId,String pageSize,int pageIndex,
                                   NetworkCallback<SelectVideoList> callback){
        Map<String,Object> data = new HashMap<>();
        data.put("multimediaInfo.subscribeId",subscribeId);
        data.put("multimediaInfo.pageSize",pageSize);
        data.put("multimediaInfo.pageIndex",pageIndex);
        instance.apiService.getSelectVideoList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<SelectVideoList>(callback,new TypeToken<BaseResponse<SelectVideoList>>(){
                }));
    }

    //查询提醒消息详情
    public void getCueMessageDetails(String tabNumber,String pageSize,int pageIndex,
                                     NetworkCallback<List<ReminderListItem>> callback){
        // tabNumber is sent as the session id.
        Map<String,Object> data = new HashMap<>();
        data.put("remind.sessionId",tabNumber);
        data.put("remind.pageSize",pageSize);
        data.put("remind.pageIndex",pageIndex);
        instance.apiService.getCueMessageDetails(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<ReminderListItem>>(callback,new TypeToken<BaseResponse<List<ReminderListItem>>>(){}));
    }
    //按提醒ID查询消息
    public void getQuestionInfo(String multimediaID,NetworkCallback<List<ReminderListItem>> callback){
        // Uses the same endpoint as getCueMessageDetails, but looks up by reminder id instead of
        // session, with page size and index both 0.
        Map<String,Object> data = new HashMap<>();
        data.put("remind.remindId",multimediaID);
        data.put("remind.pageSize",0);
        data.put("remind.pageIndex",0);
        instance.apiService.getCueMessageDetails(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<ReminderListItem>>(callback,new TypeToken<BaseResponse<List<ReminderListItem>>>(){}));
    }

    //上报用户操作（operationCode 1）
    public void userProduce(int userId,int operationValue,int multiMediaId,NetworkCallback<String >callback){
        // operationCode is fixed at 1 and source at 0; the caller supplies only the value, the
        // user and the media id.
        Map<String,Object> data = new HashMap<>();
        data.put("operation.userId",userId);
        data.put("operation.operationCode",1);
        data.put("operation.operationValue",operationValue);
        data.put("operation.multimediaId",multiMediaId);
        data.put("operation.source",0);
        instance.apiService.useProduce(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<String>(callback,new TypeToken<BaseResponse<String>>(){}));
    }

    //上报一次视频播放
    public void playVideo(String userID,int multimediaId,NetworkCallback<String> callback){
        // Same endpoint as userProduce, but with operationCode 3 and a fixed value of 1, so each
        // call reports one play. userID is a string here, while userProduce takes an int.
        Map<String,Object> data = new HashMap<>();
        data.put("operation.userId",userID);
        data.put("operation.operationCode",3);
        data.put("operation.operationValue",1);
        data.put("operation.multimediaId",multimediaId);
        data.put("operation.source",0);
        instance.apiService.useProduce(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<String>(callback,new TypeToken<BaseResponse<String>>(){}));

    }

    //获取对话列表
    public void getQuestionList(String multimediaId,NetworkCallback<List<QuestionModel>> callback){
        // Always asks for the first page of 10 questions. Later pages cannot be requested through
        // this method.
        Map<String,Object> data = new HashMap<>();
        data.put("question.pageIndex",1);
        data.put("question.pageSize",10);
        data.put("question.multimediaId",multimediaId);
        instance.apiService.getQuestionList(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<List<QuestionModel>>(callback,new TypeToken<BaseResponse<List<QuestionModel>>>(){}));

    }
}
