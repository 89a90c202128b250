package com.zenmeza.yclazyread.Activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.zenmeza.yclazyread.R;

/**
 * Shows the page of the extra "url" under the extra "title".
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.id_webview);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
