/*
 * Its owner sets index, imageCache and the photo, then calls load, which starts an
 * ImageDownloadTask with this view as the listener. onLoaded moves the state to loaded or failed
 * and shows the bitmap, tiled when it is tall. release cancels a running task and drops the
 * picture. Taps are split between the play control, which posts an event, and the touch listener.
 */
package customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.promo.BitmapTiler;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.event.PhotoEvent;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import imagecache.ImageCache;

/**
 * One page of the photo pager: the caption and the picture of imageInfo.imageUrl, loaded through
 * the shared cache. A video page shows its picture with a play control. State: 0 new, 1 loading,
 * 2 loaded, -1 failed.
 */
public class PhotoPageView extends FrameLayout implements ImageListener, View.OnClickListener {
    /** Pictures taller than this are shown in tiles. */
    private static final int TILE_HEIGHT = 1024;

    /**
     * Sent with each request as its position.
     */
    public int index;
    /**
     * Must be set before load, which hands it to the download task.
     */
    public ImageCache imageCache;

    private ImageInfo imageInfo;
    private ViewControlListener touchListener;
    private ImageDownloadTask task;
    private int state;

    private TextView captionView;
    private ImageView imageView;
    private View progressView;
    private View playView;

    public PhotoPageView(Context context) {
        super(context);
        inflate(context, R.layout.photo_page_view, this);
        captionView = (TextView) findViewById(R.id.page_caption);
        imageView = (ImageView) findViewById(R.id.page_image);
        progressView = findViewById(R.id.page_progress);
        playView = findViewById(R.id.page_play);
        imageView.setOnClickListener(this);
        playView.setOnClickListener(this);
        setOnClickListener(this);
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        captionView.setText(imageInfo.caption);
        playView.setVisibility("video".equals(imageInfo.mediaType) ? View.VISIBLE : View.GONE);
    }

    public void setTouchListener(ViewControlListener listener) {
        touchListener = listener;
    }

    public int getState() {
        return state;
    }

    /**
     * Lets the owner set or reset the state from outside; the view itself only sets 1, 2 and -1.
     */
    public void setState(int state) {
        this.state = state;
    }

    public void load() {
        // State 1 is set before the task starts, so the owner sees the page as loading at once.
        state = 1;
        progressView.setVisibility(View.VISIBLE);
        ImageRequest request = new ImageRequest();
        request.url = imageInfo.imageUrl;
        request.id = imageInfo.imageId;
        request.position = index;
        task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = imageCache;
        task.execute(request);
    }

    /**
     * Cancels and forgets the task and clears the picture; state is left unchanged, so the owner
     * decides whether to load again.
     */
    public void release() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        imageView.setImageDrawable(null);
    }

    @Override
    public void onLoaded(ImageRequest request) {
        progressView.setVisibility(View.GONE);
        Bitmap bitmap = request.bitmap;
        // On failure the caption gets a notice appended, the image stays empty and state -1 marks
        // the page as failed.
        if (bitmap == null) {
            state = -1;
            captionView.setText(imageInfo.caption + "\n(Không tải được ảnh)");
            return;
        }
        state = 2;
        // Only the height decides tiling: a picture 1025 px tall is tiled and one 1024 px tall is
        // not, whatever its width.
        if (bitmap.getHeight() > TILE_HEIGHT) {
            imageView.setImageDrawable(BitmapTiler.tileBitmap(getContext(), bitmap));
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    /**
     * The play control opens the video; any other tap goes to the touch listener.
     */
    @Override
    public void onClick(View view) {
        // The play control posts event type 3 with this page's photo on the app's event bus; taps
        // on the picture or the page reach touchListener only when one is set.
        if (view == playView) {
            HaivlApp.getEventBus().post(new PhotoEvent(imageInfo, 3));
        } else if (touchListener != null) {
            touchListener.onTouch();
        }
    }
}
