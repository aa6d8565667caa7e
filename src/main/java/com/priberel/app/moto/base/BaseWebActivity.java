/*
 * Passes the "url" extra through pageUrl and loads the result in a WebView with JavaScript on. The
 * page sits under a title bar whose back button finishes the activity.
 */
package com.priberel.app.moto.base;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.priberel.app.moto.R;

/**
 * Shows one web page: extras "title" and "url". The url is a web address or the key of a page the
 * app carries: "local" the user agreement, "local2" the privacy policy, "local4" the disclaimer.
 */
public class BaseWebActivity extends BaseActivity {

    /**
     * Static and package-private, so the key mapping works without an activity. Any other string,
     * null included, comes back unchanged: "local2" gives the bundled privacy page, while a web
     * address passes straight through.
     */
    static String pageUrl(String url) {
        if ("local".equals(url)) return "file:///android_asset/user_agreement.html";
        if ("local2".equals(url)) return "file:///android_asset/privacy.html";
        if ("local4".equals(url)) return "file:///android_asset/disclaimer.html";
        return url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.title_text)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.leftbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links the user follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        String url = pageUrl(getIntent().getStringExtra("url"));
        // With no "url" extra the page stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
