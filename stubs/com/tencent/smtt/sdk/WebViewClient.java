// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebViewClient: see WebView in this package. Asked whether the
// app takes over a link clicked in the page; by default it does not, and the page loads the link itself.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
