/*
 * Shows a permission help page from the app's server in a WebView and lets that page open device
 * settings. The static starter passes a key, which onCreate appends to the page URL as the
 * matching parameter. The page calls back through the JsAction bridge, which reads the same key
 * and hands the requested settings path to ReminderPermissionUtils. Links that leave the server's
 * host are handed to other apps instead of loading in place.
 */
package com.pelvavio.vring.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavio.vring.common.Constants;
import com.pelvavio.vring.common.utils.LogUtils;
import com.pelvavio.vring.common.utils.ReminderPermissionUtils;
import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;

import java.util.Arrays;

public class PermissionWebSettingActivity extends BaseActivity {

    private WebView webView;

    /**
     * Puts the key in the "key" extra, the only input that the page URL and goSetting read.
     */
    public static void startActivity(Context context, String key) {
        Intent intent = new Intent(context, PermissionWebSettingActivity.class);
        intent.putExtra("key", key);
        LogUtils.e("key" + key);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_web_setting);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.webview);
        String key=getIntent().getStringExtra("key");
        // Remote WebView debugging is turned on only when the installed app carries the debuggable
        // flag.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Exposes JsAction to page scripts as the global object anew, so the page can call
        // anew.goSetting(path); both settings are applied before loadUrl.
        webView.addJavascriptInterface(new JsAction(), "anew");
        webView.loadUrl(Constants.BASE_URL + "/api/permission/info.html?matching=" + key);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Both branches return true, so the WebView never follows the URL by itself. http
                // or https pages on the base host are loaded here, and anything else goes to an
                // ACTION_VIEW intent, where a missing handler is only logged.
                if (!isBaseHostUrl(url)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtils.e("no activity for url:" + url);
                    }
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
    }

    private boolean isBaseHostUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        String baseHost = Uri.parse(Constants.BASE_URL).getHost();
        String scheme = target.getScheme();
        return baseHost != null && baseHost.equalsIgnoreCase(target.getHost())
                && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    class JsAction {
        @JavascriptInterface
        public void goSetting(String paths) {
            // When the key is "7.1" the request is dropped. Paths containing either of the two
            // markers tested below are split on '$', and the first two parts go to startMiui or
            // startSetting2. Any other path goes whole to startSetting.
            String key=getIntent().getStringExtra("key");
            if(key.equals("7.1")){
                return  ;
            }
            LogUtils.e("path:" + paths);
            if (paths.contains("miui")) {
                String[] split = paths.split("\\$");
                LogUtils.e("paths:" + Arrays.toString(split));
                ReminderPermissionUtils.startMiui(PermissionWebSettingActivity.this, split[0], split[1]);
            } else if (paths.contains("huawei")) {
                String[] split = paths.split("\\$");
                LogUtils.e("split:" + Arrays.toString(split));
                ReminderPermissionUtils.startSetting2(PermissionWebSettingActivity.this, split[0], split[1]);
            } else {
                ReminderPermissionUtils.startSetting(PermissionWebSettingActivity.this, paths);
            }
        }
    }
}
