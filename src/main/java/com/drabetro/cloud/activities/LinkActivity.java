package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

/** Shows the page of extra "url" under extra "title"; for newspapers, a button opens their list. */
public class LinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        final WebView webView = findViewById(R.id.link_webview);
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.link_title)).setText(getIntent().getStringExtra("title"));
        if (getIntent().getBooleanExtra("isNewspapers", false)) {
            View newspapers = findViewById(R.id.link_newspapers);
            newspapers.setVisibility(View.VISIBLE);
            newspapers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.loadUrl(getIntent().getStringExtra("newspapers"));
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
