/*
 * Shows one photo handed over in the starting intent. onCreate reads the ImageInfo, builds a
 * scrolling column with the caption above the image, then starts an ImageDownloadTask with this
 * activity as its listener. onLoaded later puts the bitmap into the image view, or shows a failure
 * message in the alert bar.
 */
package com.ralvomex.haivl2;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.prefs.AppConfig;

import bean.ImageInfo;

import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import facebook.MessageBarActivity;

/**
 * One photo alone, full size, with its caption; the picture comes through the shared cache.
 */
public class ViewPhotoActivity extends MessageBarActivity implements ImageListener {
    public static final String EXTRA_PHOTO_INFO = "photo_info";

    ImageInfo imageInfo;
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent must carry an ImageInfo under EXTRA_PHOTO_INFO; without it the extra is null
        // and the title line throws.
        imageInfo = getIntent().getParcelableExtra(EXTRA_PHOTO_INFO);
        getSupportActionBar().setTitle(imageInfo.caption);

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView captionView = new TextView(this);
        captionView.setText(imageInfo.caption);
        imageView = new ImageView(this);
        // Lets the image view resize its bounds to keep the picture's aspect ratio.
        imageView.setAdjustViewBounds(true);
        content.addView(captionView);
        content.addView(imageView);
        // The scroll view lets a picture taller than the screen scroll together with its caption.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(content);
        setContentView(scrollView);

        ImageRequest request = new ImageRequest();
        request.url = imageInfo.imageUrl;
        request.id = imageInfo.imageId;
        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(request);
    }

    @Override
    public void onLoaded(ImageRequest request) {
        // A null bitmap means no picture came back, so the alert bar shows a load-failure text
        // instead.
        if (request.bitmap != null) {
            imageView.setImageBitmap(request.bitmap);
        } else {
            getAlertBar().showMessage("Không tải được ảnh!", 3, 1);
        }
    }

    @Override
    public void onProgress(int progress) {
    }
}
