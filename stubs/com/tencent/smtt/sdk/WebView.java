// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebView. The real SDK (com.tencent.tbs:tbssdk) is served and
// falls back to the system WebView here, but its WebView is a FrameLayout wrapper, and the app's one link layout
// (activity_link) is bound both as android.webkit.WebView (activity.LinkActivity) and as this class
// (activity.ring.LinkActivity); as a subclass of android.webkit.WebView this one serves both. Pages load in the
// platform WebView; the X5 client is handed on through an android.webkit.WebViewClient.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWebViewClient(final WebViewClient client) {
        super.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }
}
