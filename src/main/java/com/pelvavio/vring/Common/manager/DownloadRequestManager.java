/*
 * Downloads a file over a lazily created, process-wide Retrofit ApiService and streams the body to
 * a local path. downloadFile subscribes to the request on the io scheduler and receives the body
 * on a new thread. The body is written there by writeResponseBodyToDisk, and the optional callback
 * gets onSuccess or onError from that same thread, not the UI thread.
 */
package com.pelvavio.vring.common.manager;

import com.pelvavio.vring.common.CommonHelper;
import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.network.ApiService;
import com.pelvavio.vring.common.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadRequestManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object.
     */
    private static volatile DownloadRequestManager instance = null;
    private ApiService apiService;

    private DownloadRequestManager() {
        apiService = new Retrofit.Builder()
                .baseUrl(Constants.BASE_URL)
                .client(CommonHelper.getInstance().getBaseOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static DownloadRequestManager getInstance() {
        if (instance == null) {
            synchronized (DownloadRequestManager.class) {
                if (instance == null) {
                    instance = new DownloadRequestManager();
                }
            }
        }
        return instance;
    }

    public interface DownloadCallback{
        void onSuccess();
        void onError();
    }

    public void downloadFile(String fileUrl, String local, final DownloadCallback downloadCallback) {
        // Reads apiService through the singleton, which is this same object once getInstance has
        // run.
        instance.apiService.downloadFile(fileUrl).observeOn(Schedulers.newThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
            @Override
            public void onSubscribe(Subscription s) {
                // Requests without limit, so the single response body is delivered as soon as it
                // arrives.
                s.request(Long.MAX_VALUE);
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // The write happens on the observeOn thread, so disk I/O stays off the caller's
                // thread.
                boolean writtenToDisk = writeResponseBodyToDisk(responseBody, local);
                if (downloadCallback != null){
                    if (writtenToDisk){
                        downloadCallback.onSuccess();
                    }else{
                        downloadCallback.onError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (downloadCallback != null){
                    downloadCallback.onError();
                }
                // The error is logged after the callback has been told.
                LogUtils.e("error:" + e.toString());
            }

            // Nothing to do here; the result is already reported in onNext.
            @Override
            public void onComplete() {

            }
        });
    }

    private boolean writeResponseBodyToDisk(ResponseBody body, String local) {
        try {
            // mkdir creates only the last directory level, so the parent of Constants.FILE_BEGIN
            // must already exist.
            File root = new File(Constants.FILE_BEGIN);
            if (!root.exists()) {
                root.mkdir();
            }

            //保存路径自己定义
            File futureStudioIconFile = new File(local);

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength can be -1 when the server does not send a length; it is used only
                // in the progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                // Copies in 4096-byte chunks until read returns -1 at end of stream, adding each
                // chunk's size to the running total.
                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;

                    LogUtils.d("file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                e.printStackTrace();

                return false;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

}
