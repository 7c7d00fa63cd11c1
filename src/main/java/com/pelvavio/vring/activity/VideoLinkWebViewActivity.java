/*
 * Opens a web page inside the app in a WebView. Callers go through startActivity, which packs the
 * link URL and title into the intent under the keys linkUrl and linkTitle. onCreate reads them
 * back under the same keys. A null or empty title leaves the action bar title as the layout sets
 * it.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.activity.BaseActionBarActivity;

/**
 * Opens a reminder video's link page, with the link title in the action bar.
 */
public class VideoLinkWebViewActivity extends BaseActionBarActivity {

    public static void startActivity(Context context, String linkUrl, String linkTitle) {
        Intent intent = new Intent(context, VideoLinkWebViewActivity.class);
        intent.putExtra("linkUrl", linkUrl);
        intent.putExtra("linkTitle", linkTitle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_link_web_view);
        String linkTitle = getIntent().getStringExtra("linkTitle");
        if (!TextUtils.isEmpty(linkTitle)) {
            setActionbarTitle(linkTitle);
        }
        WebView webView = (WebView) findViewById(R.id.video_link_web);
        // JavaScript is off by default in WebView, so pages that rely on scripts only work with
        // this turned on.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page stay in this view instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("linkUrl"));
    }
}
