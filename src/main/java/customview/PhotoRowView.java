/*
 * Holds the views of one list row. Its owner passes an inflated item view, binds a photo with
 * setImageInfo and imageId, sizes the row with setHeight and calls updateView, which starts one
 * ImageDownloadTask through the shared cache. onLoaded accepts only a result whose id matches
 * imageId, shows it and reports its size to the photo controller. release cancels and clears so
 * the row can be reused. Likes, comments and picture taps go out as PhotoEvents on the app's event
 * bus.
 */
package customview;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.AppConfig;
import app.promo.AppUtils;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.event.PhotoEvent;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

/**
 * Holds the views of one list row: caption, picture, like and comment counts. A tap on the
 * picture opens the photo, or plays the video.
 */
public class PhotoRowView implements ImageListener, LikeActionListener, View.OnClickListener {
    /**
     * -1 means no photo is bound; it must be set to the bound photo's imageId, or onLoaded drops
     * every result.
     */
    public int imageId = -1;
    public int index;
    /** Room the row needs besides the picture and the adapter's spacing. */
    public int extraHeight;

    private final View itemView;
    private final TextView captionView;
    private final ImageView imageView;
    private final View playView;
    private final LikeButton likeButton;
    private final Button commentButton;
    private ImageInfo imageInfo;
    private ImageDownloadTask task;
    /**
     * Together with task, keeps updateView from starting a second download for the same row.
     */
    private boolean loaded;

    public PhotoRowView(Context context, View itemView) {
        this.itemView = itemView;
        captionView = (TextView) itemView.findViewById(R.id.row_caption);
        imageView = (ImageView) itemView.findViewById(R.id.row_image);
        playView = itemView.findViewById(R.id.row_play);
        likeButton = (LikeButton) itemView.findViewById(R.id.like_button_main);
        commentButton = (Button) itemView.findViewById(R.id.cmButton);
        // 10 dp in pixels, for example 20 px on a screen of density 2.
        extraHeight = AppUtils.dpToPx(context, 10);
        likeButton.likeListener = this;
        commentButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
        captionView.setText(imageInfo.caption);
        playView.setVisibility("video".equals(imageInfo.mediaType) ? View.VISIBLE : View.GONE);
        AppConfig.getInstance().likeManager.bindLikeButton(likeButton, imageInfo);
        commentButton.setText(String.valueOf(imageInfo.commentCount));
    }

    public void setHeight(int height) {
        // Replaces the row's layout params with a full-width AbsListView size of the given height.
        itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
    }

    /**
     * Loads the picture once per bound photo.
     */
    public void updateView() {
        // Returns at once while a download runs or after a picture was shown; release resets both,
        // so a reused row can load again.
        if (loaded || task != null) {
            return;
        }
        ImageRequest request = new ImageRequest();
        request.url = imageInfo.imageUrl;
        request.id = imageInfo.imageId;
        task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(request);
    }

    public void release() {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        // Cleared so the next updateView loads the newly bound photo.
        loaded = false;
        imageView.setImageDrawable(null);
    }

    /**
     * A result for a photo no longer bound is dropped. The picture's size sets the height the
     * controller gives this photo from now on.
     */
    @Override
    public void onLoaded(ImageRequest request) {
        // A reused row may be bound to another photo by the time a download ends; comparing the
        // request's id with imageId discards the stale picture.
        if (request.id != imageId) {
            return;
        }
        // task is cleared even on failure, so a later updateView tries again, while loaded stays
        // false.
        task = null;
        if (request.bitmap != null) {
            loaded = true;
            imageView.setImageBitmap(request.bitmap);
            // The controller gets the picture's real width and height to work out this photo's row
            // height.
            AppConfig.getInstance().photoController.scaleHeight(imageInfo,
                    request.bitmap.getWidth(), request.bitmap.getHeight());
        }
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onLikeAction() {
        // The like button travels with the event, so the handler can update it.
        HaivlApp.getEventBus().post(new PhotoEvent(imageInfo, 2).setLikeButton(likeButton));
    }

    @Override
    public void onClick(View view) {
        int type;
        // The comment button posts type 4; the picture posts 3 for a video and 6 otherwise.
        if (view == commentButton) {
            type = 4;
        } else if ("video".equals(imageInfo.mediaType)) {
            type = 3;
        } else {
            type = 6;
        }
        HaivlApp.getEventBus().post(new PhotoEvent(imageInfo, type));
    }
}
