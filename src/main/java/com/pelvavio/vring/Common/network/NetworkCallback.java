/*
 * Receives the outcome of one request: a parsed BaseResponse and its message, or the error.
 */
package com.pelvavio.vring.common.network;

import com.pelvavio.vring.base.network.BaseResponse;

public interface NetworkCallback<T> {

    void onSuccess(BaseResponse<T> baseResponse, String message);

    void onError(Throwable e);
}
