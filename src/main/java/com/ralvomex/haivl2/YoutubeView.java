package com.ralvomex.haivl2;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import facebook.MessageBarActivity;

/**
 * Plays a video by its id, in a web view of the video's embed page, under the video's title.
 */
public class YoutubeView extends MessageBarActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(getIntent().getStringExtra("video_title"));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl("http://www.youtube.com/embed/" + getIntent().getStringExtra("video_id") + "?autoplay=1");
    }
}
