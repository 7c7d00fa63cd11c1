/*
 * Singleton with networking and UI helpers. getBaseOkHttpClient builds an OkHttpClient with
 * 20-second read, connect and write timeouts. getSSLSocketFactory builds a TLS socket factory
 * backed by the platform's default trust managers, which onHttps installs on a builder.
 */
package com.pelvavio.vring.common;

import android.content.Context;

import com.pelvavio.vring.common.keepcookie.CookieManger;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class CommonHelper {

    private static volatile CommonHelper instance;
    static CookieManger cookieJar;
    private CommonHelper() {

    }

    /**
     * Double-checked locking: the volatile field ensures a thread skipping the lock sees a fully
     * constructed instance.
     */
    public static CommonHelper getInstance() {

        if (instance == null) {
            synchronized (CommonHelper.class) {
                if (instance == null) instance = new CommonHelper();
            }
        }
        return instance;
    }


    public OkHttpClient getBaseOkHttpClient() {
        // Each call builds a separate client instead of returning a shared one.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS);

        return builder.build();
    }


    /**
     * Height in pixels of the system status bar, 0 when the platform defines none.
     */
    public int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * A failure is printed and the builder keeps its default socket factory.
     */
    private void onHttps(OkHttpClient.Builder builder) {
        try {
            builder.sslSocketFactory(getSSLSocketFactory());//配置
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static javax.net.ssl.SSLSocketFactory getSSLSocketFactory() throws Exception {
        // 使用系统默认的证书信任管理器
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory use the system's default trusted certificates.
        trustManagerFactory.init((KeyStore) null);
        final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers means no client certificate is offered during the handshake.
        sslContext.init(null, trustManagers, new SecureRandom());


        // 创建一个与上面创建的信任管理器相关联的ssl套接字工厂
        final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        return sslSocketFactory;
    }

}
