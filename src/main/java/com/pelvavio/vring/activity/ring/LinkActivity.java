/*
 * Shows a web page inside the app using the Tencent SDK WebView. The static starter packs the URL
 * and title as extras, and onCreate reads them back, sets the title only if it is non-empty, and
 * loads the URL. Links clicked in the page load into the same view instead of leaving the app, and
 * remote debugging is enabled only in debuggable builds.
 */
package com.pelvavio.vring.activity.ring;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.activity.BaseActivity;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class LinkActivity extends BaseActivity {

    @BindView(R.id.link_web)
    protected WebView webView;
    @BindView(R.id.link_title)
    protected TextView title;

    public static void startLinkActivity(Context context, String linkUrl, String linkTitle) {
        Intent it = new Intent(context, LinkActivity.class);
        it.putExtra("linkUrl", linkUrl);
        it.putExtra("linkTitle", linkTitle);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
        String linkUrl = getIntent().getStringExtra("linkUrl");
        String linkTitle = getIntent().getStringExtra("linkTitle");
        // A missing or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(linkTitle)) {
            title.setText(linkTitle);
        }
        webView.loadUrl(linkUrl);
        // The FLAG_DEBUGGABLE bit is set only for debuggable builds, so release builds pass false.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @OnClick(R.id.link_back)
    protected void onBack() {
        finish();
    }
}
