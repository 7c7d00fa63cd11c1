/*
 * Deserializes a JSON string with Gson into a BaseResponse described by a TypeToken.
 */
package com.pelvavio.vring.common;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelvavio.vring.base.network.BaseResponse;

public class ResponseConverter<T> {
    public BaseResponse<T> json2Obj(String json, TypeToken typeToken) {

        try {
            Gson gson = new Gson();
            // Malformed JSON is caught and yields null, so callers must check.
            return gson.fromJson(json, typeToken.getType());
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
