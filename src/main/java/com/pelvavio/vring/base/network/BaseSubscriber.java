/*
 * Turns a raw response body into a typed BaseResponse and routes it to a NetworkCallback. onNext
 * reads the body as text and parses it with the given TypeToken. Only a non-null reply whose code
 * equals Constants.HTTP_RESULT_SUCCESS and whose result is non-null reaches onSuccess. An empty
 * body, a parse failure, another code, a null result or a read error all go through onError.
 */
package com.pelvavio.vring.base.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.NetworkCallback;
import com.pelvavio.vring.common.utils.LogUtils;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class BaseSubscriber<T> implements Subscriber<ResponseBody> {

    private NetworkCallback<T> mNetworkCallback;
    private TypeToken typeToken;

    public BaseSubscriber(NetworkCallback<T> networkCallback, TypeToken typeToken){
        this.mNetworkCallback = networkCallback;
        this.typeToken = typeToken;
    }

    @Override
    public void onSubscribe(Subscription s) {
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(ResponseBody responseBody) {

        try {
            // Decodes the bytes with the platform's default charset.
            String response = new String(responseBody.bytes());
            if (!TextUtils.isEmpty(response)){
                // The cast is unchecked; the TypeToken must describe a BaseResponse of the
                // callback's type T.
                BaseResponse<T> baseResponse = (BaseResponse<T>) json2Obj(response, typeToken.getType());
                // If the reply is valid but no callback is set, it is dropped silently.
                if (baseResponse != null && TextUtils.equals(baseResponse.code, Constants.HTTP_RESULT_SUCCESS) && baseResponse.result != null){
                    if (mNetworkCallback != null){
                        LogUtils.e("success:" + response);
                        mNetworkCallback.onSuccess(baseResponse, response);
                    }
                }else{
                    // A NullPointerException here marks a bad or unsuccessful reply, not a real
                    // null dereference.
                    onError(new NullPointerException());
                }
            }else{
                onError(new NullPointerException());
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Only read failures are caught here; JSON syntax errors are handled inside json2Obj.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable t) {
        LogUtils.e("error: " + t.toString());
        if (mNetworkCallback != null){
            mNetworkCallback.onError(t);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 将json字符转换为指定的对象
     */
    public Object json2Obj(String data, Type clazz) {
        Object result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(data, clazz);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }
}
