/*
 * Chooses a title and an HTML string resource from the extra "key" and renders that HTML in a
 * WebView. The back bar closes the page with the slide animation.
 */
package com.pelvavio.vring.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvavio.vring.R;

/**
 * Shows one of the app's text pages chosen by the extra "key": "register" (user agreement),
 * "answering" (questions and answers) or "about".
 */
public class VringHtmlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_vring_html);
        String key = getIntent().getStringExtra("key");
        int title;
        int page;
        // Any other key, including a missing one, falls through to the about page.
        if ("register".equals(key)) {
            title = R.string.old_html_register_title;
            page = R.string.old_html_register;
        } else if ("answering".equals(key)) {
            title = R.string.old_html_answering_title;
            page = R.string.old_html_answering;
        } else {
            title = R.string.old_html_about_title;
            page = R.string.old_html_about;
        }
        ((TextView) findViewById(R.id.tv_navTitle)).setText(title);
        WebView webView = (WebView) findViewById(R.id.wv_vringHtml);
        // The page is a string resource, not a URL, so it is loaded as data with a null base URL
        // and relative links in it have nothing to resolve against.
        webView.loadDataWithBaseURL(null, getString(page), "text/html", "utf-8", null);
        findViewById(R.id.ll_navLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.move_in_2, R.anim.move_out_2);
            }
        });
    }
}
