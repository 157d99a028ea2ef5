/*
 * Binds one photo row: caption, like count, comment count and a thumbnail fetched asynchronously.
 * It wires like, comment and thumbnail clicks to listeners that read the image held here. The
 * holder is its own download listener. photoId records which image the row shows, so late results
 * for a previous image are dropped.
 */
package user.photos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.AppConfig;

import bean.ImageInfo;

import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import customview.LikeButton;

public class PhotoViewHolder implements ImageListener {
    public ImageView thumbView;
    public TextView captionView;
    public LikeButton likeButton;
    public Button commentButton;
    /**
     * Id of the image last passed to bind; each finished request's id is compared with it.
     */
    public int photoId;
    /**
     * Package-private so the click listeners can read the currently bound image.
     */
    ImageInfo imageInfo;

    public PhotoViewHolder(View view) {
        this.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
        this.captionView = (TextView) view.findViewById(R.id.txt_title);
        this.likeButton = (LikeButton) view.findViewById(R.id.like_button_main);
        this.commentButton = (Button) view.findViewById(R.id.cmButton);
        likeButton.likeListener = new LikeClickListener(this,view);
        commentButton.setOnClickListener(new CommentClickListener(this));
        thumbView.setOnClickListener(new ThumbClickListener(this,view));
    }

    /**
     * Starts a download of the thumbnail URL tagged with the image id, using the shared image
     * cache; the result arrives in onLoaded.
     */
    private void loadBitmap(ImageInfo image) {
        ImageRequest request = new ImageRequest();
        request.url = image.thumbnailUrl;
        request.id = image.imageId;

        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();

        task.execute(request);
    }

    @Override
    public void onLoaded(ImageRequest request) {
        // Drops null results and stale ones. For example, if a row rebound from image 7 to image 9
        // receives image 7's bitmap, it keeps the placeholder.
        if (request != null && request.bitmap != null
                && photoId == request.id) {
            thumbView.setImageBitmap(request.bitmap);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    public void bind(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;

        // Chữ mô tả
        captionView.setText(imageInfo.caption);

        // The placeholder clears the previous image's bitmap while the new one loads.
        thumbView.setImageResource(R.drawable.iconhome);

        // This must be set before loadBitmap so that onLoaded compares against the new id.
        photoId = imageInfo.imageId;

        likeButton.setLike(imageInfo.likeCount);

        commentButton.setText(String.valueOf(imageInfo.commentCount));

        loadBitmap(imageInfo);
    }
}
