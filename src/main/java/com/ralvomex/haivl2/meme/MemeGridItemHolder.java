/*
 * Holds one grid cell's image view and loads the meme picture through the shared image cache. Each
 * bind records the URL in boundUrl before the download starts. The callback applies a bitmap only
 * when its request URL still matches, so when a recycled cell is rebound, a late download for the
 * old meme is ignored.
 */
package com.ralvomex.haivl2.meme;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

public class MemeGridItemHolder implements ImageListener {
    final MemeActivity activity;
    ImageView memeImage;
    private String boundUrl;

    public MemeGridItemHolder(MemeActivity activity, View view) {
        this.activity = activity;
        memeImage = (ImageView) view.findViewById(R.id.imageView);
    }
    private void loadImage(String imageUrl) {
        ImageRequest request = new ImageRequest();
        request.url = imageUrl;
        // This is set before execute, so any later callback is checked against the newest URL.
        boundUrl = imageUrl;
        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(request);
    }

    public void bindMeme(Context context ,Meme meme) {
        loadImage(meme.getFullImageUrl());
    }

    /**
     * A null request leaves the previous image in place, and so does the download of a meme the
     * cell no longer shows.
     */
    @Override
    public void onLoaded(ImageRequest request) {
        if (request != null && request.url.equals(boundUrl)) {
            memeImage.setImageBitmap(request.bitmap);
        }
    }

    @Override
    public void onProgress(int progress) {

    }
}
