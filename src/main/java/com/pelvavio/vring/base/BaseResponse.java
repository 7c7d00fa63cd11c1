/*
 * Generic reply envelope holding a code and a message, both starting as empty strings rather than
 * null, plus a typed result.
 */
package com.pelvavio.vring.base;

public class BaseResponse<T> {
    public String code = "";
    public String message = "";
    public T result;

}
