package com.ralvomex.haivl2;

import android.os.Bundle;
import android.webkit.WebViewClient;

import customview.TouchWebView;

import facebook.MessageBarActivity;

/**
 * The comments of one photo: its page on the site, in a web view, under the photo's caption.
 */
public class ViewComments extends MessageBarActivity {
    public static final String EXTRA_PHOTO_ID = "com.ralvomex.haivl.MESSAGE";
    public static final String EXTRA_TITLE = "com.ralvomex.haivl.TITLE";

    TouchWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView = new TouchWebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl("http://xem.vn/photo/" + getIntent().getStringExtra(EXTRA_PHOTO_ID));
    }
}
