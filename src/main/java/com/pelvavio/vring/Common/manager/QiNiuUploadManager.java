/*
 * Uploads a local file under a given key with a caller-supplied token, and reports the result
 * through QiNiuCallback.
 */
package com.pelvavio.vring.common.manager;

import android.util.Log;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

public class QiNiuUploadManager {

	public interface QiNiuCallback {
		void onSuccess(ResponseInfo responseInfo);
		void onFailure(ResponseInfo responseInfo);
	}

	/**
	 *上传文件到七牛
	 * @param token 七牛token
	 * @param filePath 文件路径
	 * @param key 文件路劲及名称
	 */
	public static void upload2QiNiu(String token, String filePath, String key, final QiNiuCallback callback) {
		// If the system property is unset, the default UploadManager is used; otherwise uploads go
		// to a fixed zone made of that single host.
		String upHost = System.getProperty("vring.upload.host");
		UploadManager uploadManager = upHost == null ? new UploadManager()
				: new UploadManager(new Configuration.Builder().zone(new FixedZone(new String[]{upHost})).build());
		// The null last argument means no extra upload options.
		uploadManager.put(new File(filePath), key, token,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info,
										 JSONObject res) {
						// callback is called without a null check, so callers must pass one.
						if(info.isOK()) {
							Log.i("qiniu", "Upload Success");
							callback.onSuccess(info);
						} else {
							Log.i("qiniu", "Upload Fail");
							callback.onFailure(info);
						}
						// The key, response info and response JSON are logged after the callback
						// returns.
						Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
					}
				}, null);
	}
}
