// Stand-in for xUtils 2 (com.lidroid.xutils; not served on Maven Central): requests and file downloads handed on to
// OkHttp 3; every RequestCallBack method is delivered on the main looper.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Pattern FILENAME = Pattern.compile("filename\\s*=\\s*\"?([^\";]+)\"?");

    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
                                   final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        Request request;
        try {
            request = buildRequest(method, url, params);
        } catch (IllegalArgumentException e) {
            fail(handler, callBack, new HttpException(e));
            return handler;
        }
        start(handler, callBack);
        Call call = CLIENT.newCall(request);
        handler.setCall(call);
        call.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                // A network failure is reported to onFailure straight away, with no retry; xUtils
                // retries failed requests by default.
                fail(handler, callBack, new HttpException(e));
            }

            public void onResponse(Call call, Response response) {
                try {
                    ResponseBody body = response.body();
                    String text = body == null ? "" : body.string();
                    if (!response.isSuccessful()) {
                        fail(handler, callBack, new HttpException(response.code(), response.message()));
                        return;
                    }
                    @SuppressWarnings("unchecked")
                    T result = (T) text;
                    succeed(handler, callBack, new ResponseInfo<T>(result, response.code(), headers(response.headers())));
                } catch (IOException e) {
                    fail(handler, callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    /**
     * Downloads url into target. autoResume continues a partial file with a Range request;
     * autoRename moves the file to the name the server gives in Content-Disposition.
     */
    public HttpHandler<File> download(String url, final String target, final boolean autoResume,
                                      final boolean autoRename, final RequestCallBack<File> callBack) {
        final HttpHandler<File> handler = new HttpHandler<File>();
        final File file = new File(target);
        final long existing = autoResume && file.isFile() ? file.length() : 0;
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException | NullPointerException e) {
            fail(handler, callBack, new HttpException(e));
            return handler;
        }
        if (existing > 0) builder.header("Range", "bytes=" + existing + "-");
        start(handler, callBack);
        Call call = CLIENT.newCall(builder.build());
        handler.setCall(call);
        call.enqueue(new Callback() {
            public void onFailure(Call call, IOException e) {
                fail(handler, callBack, new HttpException(e));
            }

            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() == 416 && existing > 0) { // already complete
                        succeed(handler, callBack, new ResponseInfo<File>(file, response.code(), headers(response.headers())));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        fail(handler, callBack, new HttpException(response.code(), response.message()));
                        return;
                    }
                    boolean append = response.code() == 206 && existing > 0;
                    ResponseBody body = response.body();
                    long current = append ? existing : 0;
                    long length = body.contentLength();
                    final long total = length < 0 ? -1 : length + current;
                    File parent = file.getAbsoluteFile().getParentFile();
                    if (parent != null) parent.mkdirs();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buf = new byte[8192];
                        long lastReport = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            if (handler.isCancelled()) throw new IOException("cancelled");
                            out.write(buf, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            // Progress is sent at a fixed interval of more than 300 ms, ignoring
                            // any rate set on the callback, unlike xUtils, which spaces onLoading
                            // calls by the RequestCallBack's rate; the call after the loop always
                            // reports the final count.
                            if (now - lastReport > 300) {
                                lastReport = now;
                                loading(handler, callBack, total, current);
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    loading(handler, callBack, total, current);
                    File result = file;
                    if (autoRename) {
                        String disposition = response.header("Content-Disposition");
                        Matcher m = disposition == null ? null : FILENAME.matcher(disposition);
                        if (m != null && m.find()) {
                            File renamed = new File(file.getParentFile(), new File(m.group(1)).getName());
                            if (!renamed.exists() && file.renameTo(renamed)) result = renamed;
                        }
                    }
                    succeed(handler, callBack, new ResponseInfo<File>(result, response.code(), headers(response.headers())));
                } catch (IOException e) {
                    fail(handler, callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
        return handler;
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (String[] p : params.getQueryStringParams()) urlBuilder.addQueryParameter(p[0], p[1]);
            for (String[] p : params.getBodyParams()) form.add(p[0], p[1] == null ? "" : p[1]);
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.POST) {
            RequestBody body = form.build();
            builder.post(body);
        } else if (params != null) {
            for (String[] p : params.getBodyParams()) urlBuilder.addQueryParameter(p[0], p[1]);
            builder.url(urlBuilder.build()).get();
        }
        return builder.build();
    }

    private static ResponseInfo.Header[] headers(Headers headers) {
        ResponseInfo.Header[] out = new ResponseInfo.Header[headers.size()];
        for (int i = 0; i < out.length; i++) out[i] = new ResponseInfo.Header(headers.name(i), headers.value(i));
        return out;
    }

    private <T> void start(final HttpHandler<T> handler, final RequestCallBack<T> callBack) {
        main.post(new Runnable() {
            public void run() {
                if (!handler.isCancelled()) callBack.onStart();
            }
        });
    }

    private <T> void loading(final HttpHandler<T> handler, final RequestCallBack<T> callBack, final long total, final long current) {
        main.post(new Runnable() {
            public void run() {
                if (!handler.isCancelled()) callBack.onLoading(total, current, false);
            }
        });
    }

    private <T> void succeed(final HttpHandler<T> handler, final RequestCallBack<T> callBack, final ResponseInfo<T> info) {
        main.post(new Runnable() {
            public void run() {
                if (!handler.isCancelled()) callBack.onSuccess(info);
            }
        });
    }

    private <T> void fail(final HttpHandler<T> handler, final RequestCallBack<T> callBack, final HttpException error) {
        main.post(new Runnable() {
            public void run() {
                if (!handler.isCancelled()) callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
