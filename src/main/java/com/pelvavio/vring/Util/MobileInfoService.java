package com.pelvavio.vring.Util;

import android.app.Application;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Looks up where a phone number is registered ("number：province city card"), from the number
 * lookup service whose address template (with {number}) is the system property
 * vring.mobileinfo.url. Without that setting the lookup fails with an IOException.
 */
public class MobileInfoService {
    public static final String URL_PROPERTY = "vring.mobileinfo.url";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String getMobileAddress(String mobile, Application application) throws IOException {
        String template = System.getProperty(URL_PROPERTY);
        if (template == null || template.isEmpty()) {
            throw new IOException("no number lookup service set (" + URL_PROPERTY + ")");
        }
        String url = template.replace("{number}", URLEncoder.encode(mobile.trim(), "UTF-8"));
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("number lookup failed: " + response.code());
            }
            // The service may answer with a one-element XML document; only its text is kept.
            return response.body().string().replaceAll("<[^>]*>", "").trim();
        } finally {
            response.close();
        }
    }
}
