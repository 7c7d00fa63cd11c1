/*
 * Opens a web page inside the app. startLinkActivity packs a URL and an optional title into an
 * intent, and onCreate shows the title, loads the URL in a WebView with JavaScript on, and keeps
 * later navigation inside that view.
 */
package com.pelvavio.vring.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvavio.vring.R;
import com.pelvavio.vring.base.BaseActivity;

public class LinkActivity extends BaseActivity {
  @BindView(R.id.link_title)
  protected TextView title;
  @BindView(R.id.link_web)
  protected WebView webView;

  public static void startLinkActivity(Context context, String linkUrl, String linkTitle) {
    Intent intent = new Intent(context, LinkActivity.class);
    // This flag lets the start succeed from a context that is not an activity, such as the
    // application context.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("linkUrl", linkUrl);
    intent.putExtra("linkTitle", linkTitle);
    context.startActivity(intent);
  }

  @RequiresApi(api = Build.VERSION_CODES.KITKAT) @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_link);
    ButterKnife.bind(this);
    String linkUrl = getIntent().getStringExtra("linkUrl");
    String linkTitle = getIntent().getStringExtra("linkTitle");
    // A null or empty title keeps the layout's own text.
    if (!TextUtils.isEmpty(linkTitle)) {
      title.setText(linkTitle);
    }
    webView.loadUrl(linkUrl);
    //启用支持javascript
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // Remote debugging of the page is turned on only when the app is built debuggable; this call
    // needs API 19.
    WebView.setWebContentsDebuggingEnabled(
        (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

    webView.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link here and returning true keeps it in this WebView instead of handing it
        // to another app.
        view.loadUrl(url);
        return true;
      }
    });
  }

  @OnClick(R.id.iv_back)
  protected void onBack() {
    finish();
  }
}
