package com.ralvomex.haivl2;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import facebook.MessageBarActivity;

/**
 * The page of other apps that the config names, in a web view.
 */
public class PromoteView extends MessageBarActivity {
    public static final String EXTRA_PROMOTE_URL = "promote_url";

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_PROMOTE_URL));
    }
}
