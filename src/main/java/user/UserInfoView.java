/*
 * Shows one user's profile card. initViews inflates the layout into this LinearLayout and looks up
 * the child views. bindUserInfo fills in the name, date, rank and counts from a UserInfo. The
 * avatar is downloaded by an ImageDownloadTask that reports back to this view as its
 * ImageListener.
 */
package user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import app.prefs.AppConfig;
import app.promo.AppUtils;

public class UserInfoView extends LinearLayout implements ImageListener {

    private ImageView profileImageView;
    private TextView nameText;
    private TextView dateText;
    private TextView rankText;
    private TextView photoCountText;
    private TextView likeCountText;
    private TextView commentCountText;
    private TextView viewCountText;

    public UserInfoView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Must run before bindUserInfo, because the view fields stay null until these lookups are
     * done; the constructor calls it.
     */
    public void initViews(Context context) {
        View.inflate(context, R.layout.view_user_info_layout, this);
        profileImageView = (ImageView) findViewById(R.id.imageView_Profile);
        nameText = (TextView) findViewById(R.id.textView_Name);
        dateText = (TextView) findViewById(R.id.textView_Date);
        rankText = (TextView) findViewById(R.id.textView_Rank);
        photoCountText = (TextView) findViewById(R.id.textView_Photo);
        likeCountText = (TextView) findViewById(R.id.textView_Like);
        commentCountText = (TextView) findViewById(R.id.textView_Comment);
        viewCountText = (TextView) findViewById(R.id.textView_View);
    }

    public void bindUserInfo(UserInfo userInfo) {
        nameText.setText(userInfo.name);
        dateText.setText("Tham gia từ: " + userInfo.createdAt);
        rankText.setText("Thứ hạng: " + String.valueOf(userInfo.rank));

        // Counts are shortened by AppUtils.formatCount, so 1,234 likes show as "1.2k", while the
        // rank is shown in full.
        photoCountText.setText(AppUtils.formatCount(userInfo.totalPhotos));
        likeCountText.setText(AppUtils.formatCount(userInfo.totalPhotoLikes));
        commentCountText.setText(AppUtils.formatCount(userInfo.totalPhotoComments));
        viewCountText.setText(AppUtils.formatCount(userInfo.totalPhotoViews));

        // avatar
        loadAvatar(userInfo);
    }

    /**
     * Each call starts a new download that uses the photo controller's image cache; the result
     * comes back through onLoaded.
     */
    private void loadAvatar(UserInfo userInfo) {
        ImageRequest requestImage = new ImageRequest();
        requestImage.url = userInfo.avatarUrl;

        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(requestImage);
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onLoaded(ImageRequest image) {
        if (image != null) {
            profileImageView.setImageBitmap(image.bitmap);
        }
    }
}
