/*
 * Subscribes to a stream of HTTP response bodies, parses each body with Gson into the envelope
 * type given by the token, and reports the outcome to a NetworkCallback. A body counts as a
 * success only when it is non-empty, parses, has code "N000000" and has a non-null result. Every
 * other case, including a failure to read the body, goes through onError.
 */
package com.pelvavio.vring.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BaseSubscriber<T> implements Subscriber<ResponseBody> {

    private TypeToken typeToken;
    private NetworkCallback<T> mNetworkCallback;

    public BaseSubscriber(NetworkCallback<T> networkCallback, TypeToken typeToken) {
        mNetworkCallback = networkCallback;
        this.typeToken = typeToken;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests unbounded demand once, so the publisher can emit every body without further
        // requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            String content = new String(responseBody.bytes());
            if (!TextUtils.isEmpty(content)) {
                // typeToken must describe a BaseResponse type, or this cast throws. json2Obj
                // returns null for malformed JSON, and that case falls to the error branch below.
                BaseResponse response = (BaseResponse) json2Obj(content, typeToken.getType());
                if (response != null && TextUtils.equals(response.code, "N000000") && response.result != null) {
                    if (mNetworkCallback != null) {
                        LogUtils.e("success:" + content);
                        // With no callback set, a successful body is dropped without any report.
                        mNetworkCallback.onSuccess(response, content);
                    }
                } else {
                    //请求异常
                    onError(new NullPointerException());
                }
            } else {
                //请求异常
                onError(new NullPointerException());
            }

        } catch (IOException e) {
            e.printStackTrace();
            //请求异常
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Logs the error first, then forwards it to the callback when one is set.
        LogUtils.e("error: " + t.toString());
        if (mNetworkCallback != null) {
            mNetworkCallback.onError(t);
        }
    }

    /**
     * Nothing is reported on completion, so callbacks only ever hear onSuccess or onError.
     */
    @Override
    public void onComplete() {

    }


    /**
     * json数据转java对象
     *
     * @param jsonStr json数据
     * @param type    对应的java类类型
     * @return java对象
     */
    public Object json2Obj(String jsonStr, Type type) {

        // Malformed JSON is logged and null is returned instead of throwing.
        Object obj = null;
        try {
            obj = new Gson().fromJson(jsonStr, type);
        } catch (JsonSyntaxException e) {
            Log.i("==TAG==", "json2Obj: " + e);
            e.printStackTrace();
        }
        return obj;
    }
}
