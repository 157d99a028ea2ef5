/*
 * Lets the user put top and bottom text over a meme template and save it. onCreate reads the id,
 * name and URL passed by start, sets the title, and starts an asynchronous download. onLoaded
 * keeps the bitmap and sizes the image and the text overlay to the same box. createMeme passes the
 * bitmap and both texts to MemeSaver, which shows the progress dialog through showProgress.
 * dismissProgress closes it.
 */
package com.ralvomex.haivl2.meme;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.prefs.AppConfig;
import app.promo.AppUtils;
import app.promo.EventLogger;

import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import facebook.MessageBarActivity;

public class MemeMakingActivity extends MessageBarActivity implements ImageListener {
    int id;
    ImageView imageView;
    Bitmap bitmap;
    String name;
    LinearLayout textHolder;
    FrameLayout frameHolder;
    String imageUrl;
    EditText topTextInput;
    EditText bottomTextInput;
    int bitmapWidth;
    int bitmapHeight;
    int maxWidth;
    MemeSaver memeSaver;
    ProgressDialog progressDialog;

    public static void start(Context context, int memeId, String memeName, String memeUrl) {
        Intent intent = new Intent(context, MemeMakingActivity.class);
        intent.putExtra("meme_id", memeId);
        intent.putExtra("meme_name", memeName);
        intent.putExtra("meme_url", memeUrl);
        context.startActivity(intent);
    }

    private void loadBitmap(String imageUrl) {
        ImageRequest request = new ImageRequest();
        request.url = imageUrl;
        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(request);
    }

    @Override
    public void onLoaded(ImageRequest request) {
        // With a null request the image stays empty and bitmap stays null. MemeSaver.saveBitmap
        // returns its empty result for a null bitmap.
        if (request != null) {
            bitmap = request.bitmap;
            imageView.setImageBitmap(request.bitmap);
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            // Each bitmap pixel is treated as one dp. Wider results are scaled down to the screen
            // width with the aspect ratio kept. For example, if dpToPx gives 800 by 600 and
            // maxWidth is 720, the ratio is 0.9 and the box becomes 720 by 540.
            int width = AppUtils.dpToPx(this, bitmapWidth);
            int height = AppUtils.dpToPx(this, bitmapHeight);
            EventLogger.logEvent("Size: " + bitmapWidth + " " + bitmapHeight);
            if (width > maxWidth) {
                double ratio = (double) maxWidth / width;
                width = maxWidth;
                // The int cast truncates, so a scaled height of 540.9 becomes 540.
                height = (int) (height * ratio);
            }
            EventLogger.logEvent("Size: " + width + " " + height);
            // The image and the text overlay share one params object, so the text boxes lie
            // exactly over the picture.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, Gravity.CENTER_HORIZONTAL);
            imageView.setLayoutParams(params);
            textHolder.setLayoutParams(params);

        }
    }

    @Override
    public void onProgress(int progress) {

    }

    public void dismissProgress() {
        // Does nothing when no dialog was shown or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public int getMemeId() {
        return id;
    }

    public void createMeme(View view) {
        String topText = topTextInput.getText().toString();
        String bottomText = bottomTextInput.getText().toString();
        memeSaver.createMeme(bitmap, topText, bottomText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meme_making);
        imageView = (ImageView)findViewById(R.id.imageView);
        textHolder = (LinearLayout) findViewById(R.id.text_holder);
        frameHolder = (FrameLayout) findViewById(R.id.frame_holder);
        topTextInput = (EditText) findViewById(R.id.txt_1);
        bottomTextInput = (EditText) findViewById(R.id.txt_2);
        // The id defaults to 0 when the intent has no meme_id.
        id = getIntent().getIntExtra("meme_id", 0);
        name = getIntent().getStringExtra("meme_name");
        imageUrl = getIntent().getStringExtra("meme_url");
        memeSaver = new MemeSaver(this);
        getSupportActionBar().setTitle(name);
        loadBitmap(imageUrl);
        // onLoaded compares widths against this value, so it must hold the screen width by the
        // time the download reports.
        maxWidth = AppUtils.getScreenWidth(this);
    }

    public void showProgress(String message) {
        // Each call creates a new dialog with an empty title and replaces the stored reference.
        progressDialog = ProgressDialog.show(this, "" ,message);
    }

}
