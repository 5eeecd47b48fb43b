/*
 * Shows a web page described by the intent. The title extra fills the title view and the url extra
 * is loaded in the WebView. A newspapers button is shown only when isNewspapers is true, and it
 * loads the newspapers extra instead.
 */
package com.drabetro.cloud.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.*;
import android.widget.TextView;

import com.wondertek.cj_yun.R;

public class LinkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        WebView webView = findViewById(R.id.link_webview);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        ((TextView) findViewById(R.id.link_title)).setText(getIntent().getStringExtra("title"));
        View button = findViewById(R.id.link_newspapers);
        button.setVisibility(getIntent().getBooleanExtra("isNewspapers", false) ? View.VISIBLE : View.GONE);
        // The extra is read from the same intent at click time.
        button.setOnClickListener(v -> webView.loadUrl(getIntent().getStringExtra("newspapers")));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
