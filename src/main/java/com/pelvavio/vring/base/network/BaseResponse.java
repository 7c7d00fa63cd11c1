/*
 * Common reply envelope: a status code, a message and a typed result.
 */
package com.pelvavio.vring.base.network;

public class BaseResponse<T> {

	public String code;
	public String message;
	public T result;
	
	public BaseResponse() {
		super();
		this.code = "";
		this.message = "";
	}
}
