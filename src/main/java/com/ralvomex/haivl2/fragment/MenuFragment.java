/*
 * Builds the side menu: a profile button showing the user's name and avatar or a login prompt, a
 * notification count badge, and more-apps and videos buttons shown or hidden from cached config
 * values, plus one promoted-app row per entry of a cached JSON array. onCreateView binds every
 * view field, and onActivityCreated then runs updateMenuVisibility. updateProfileView and
 * setNotiCount are called from outside and use those fields, so they need onCreateView to have
 * run. The avatar loads asynchronously: loadAvatar starts a download task with this fragment as
 * its listener, and onLoaded puts the result on the profile button.
 */
package com.ralvomex.haivl2.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.photo.download.ImageDownloadTask;
import com.ralvomex.haivl2.photo.download.ImageListener;
import com.ralvomex.haivl2.photo.download.ImageRequest;

import app.prefs.AppConfig;
import app.promo.AppUtils;
import app.promo.EventLogger;

import customview.OtherAppItemView;

import user.UserInfo;

import org.json.JSONArray;

public class MenuFragment extends Fragment implements ImageListener {

    private View rootView;
    Button goMoreAppsButton;
    private LinearLayout otherAppHolder;
    private Button goVideosButton;
    private Button goProfileButton;
    private LinearLayout notiHolder;
    private View notiIndicator;
    private View goVideosIndicator;
    private TextView notiText;

    /**
     * The avatar is loaded asynchronously and arrives in onLoaded. It goes through the photo
     * controller's image cache.
     */
    private void loadAvatar(UserInfo userInfo) {
        ImageRequest request = new ImageRequest();
        request.url = userInfo.avatarUrl;
        ImageDownloadTask task = new ImageDownloadTask();
        task.listener = this;
        task.imageCache = AppConfig.getInstance().photoController.getImageCache();
        task.execute(request);
    }

    @Override
    public void onLoaded(ImageRequest request) {
        // A null request keeps whatever icon the button already has.
        if (request != null) {
            // The avatar is forced into a square 45 dp on each side, converted to pixels by
            // AppUtils.dpToPx. createScaledBitmap does not keep the aspect ratio, so a 100 by 50
            // image is stretched into a square, and filtering is off.
            int size = AppUtils.dpToPx(getActivity(), 45);
            Bitmap avatar = Bitmap.createScaledBitmap(request.bitmap, size, size, false);
            Drawable drawable = new BitmapDrawable(this.getResources(), avatar);
            goProfileButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    public void setNotiCount(int count) {
        // A count of 3 shows "3". Zero or a negative count hides the badge with INVISIBLE, so the
        // badge still takes up its space in the layout.
        if (count > 0) {
            notiText.setVisibility(View.VISIBLE);
            notiText.setText(String.valueOf(count));
        } else {
            // invisible
            notiText.setVisibility(View.INVISIBLE);
        }
    }


    public void updateMenuVisibility() {
        try {
            if (goMoreAppsButton != null) {
                // The more-apps button is hidden when the promoted URL is empty or is the literal
                // text "null". It uses INVISIBLE, so its space stays; the videos button below uses
                // GONE and also treats a null URL as missing.
                if (AppConfig.getInstance().getPromoteOtherUrl().equals("") || AppConfig.getInstance().getPromoteOtherUrl().equals("null")) {
                    goMoreAppsButton.setVisibility(View.INVISIBLE);
                } else {
                    goMoreAppsButton.setVisibility(View.VISIBLE);
                }
            }

            if (goVideosButton != null) {
                String url = AppConfig.getInstance().getCachedString(AppConfig.moreVideosUrlKey);
                if (url == null || url.equals("") || url.equals("null")) {
                    goVideosButton.setVisibility(View.GONE);
                } else {
                    goVideosButton.setVisibility(View.VISIBLE);
                }
            }

            // TextUtils.isEmpty treats null and the empty string alike. Each array element is read
            // as a string and passed to a new OtherAppItemView row. Rows are appended without
            // removing earlier ones, so every call adds one row per element.
            String otherapps = AppConfig.getInstance().getCachedString(AppConfig.moreAppsKey);
            if (!TextUtils.isEmpty(otherapps)) {
                EventLogger.logEvent("otherapps:" + otherapps);
                JSONArray options = new JSONArray(otherapps);
                EventLogger.logEvent("Check options!" + options);
                for (int i = 0; i < options.length(); i++) {
                    String json = options.getString(i);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    OtherAppItemView view = new OtherAppItemView(getActivity());
                    otherAppHolder.addView(view, params);
                    view.setData(json);
                }

            }
        } catch (Exception ex) {
            // Any exception, such as malformed JSON, ends the method. Buttons already updated and
            // rows already added stay as they are.
            ex.printStackTrace();
        }


    }

    public void updateProfileView() {
        // When logged in, the name gets a leading space, the avatar arrives later through
        // onLoaded, and the notification area is shown. When logged out, the launcher icon and a
        // login label take their place and the notification area is removed with GONE.
        if (HaivlApp.getInstance().getUserManager().isLoggedIn()) {
            UserInfo userInfo = HaivlApp.getInstance().getUserManager().getCachedUserInfo();
            String name = userInfo.name;
            goProfileButton.setText(" " + name);
            loadAvatar(userInfo);
            notiHolder.setVisibility(View.VISIBLE);
            notiIndicator.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = this.getResources().getDrawable(R.drawable.ic_launcher);
            goProfileButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            goProfileButton.setText(" Đăng nhập");
            notiHolder.setVisibility(View.GONE);
            notiIndicator.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the buttons and the other-app holder are already bound.
        updateMenuVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so its root element's layout attributes are not
        // applied against the container.
        rootView = inflater.inflate(R.layout.fragment_list_menu, null);

        goMoreAppsButton = (Button) rootView.findViewById(R.id.go_more_apps);
        goVideosButton = (Button) rootView.findViewById(R.id.go_videos);
        goProfileButton = (Button) rootView.findViewById(R.id.go_profile);
        notiHolder = (LinearLayout) rootView.findViewById(R.id.go_noti_holder);
        notiIndicator = rootView.findViewById(R.id.go_noti_indicator);
        goVideosIndicator = rootView.findViewById(R.id.go_videos_indicator);
        notiText = (TextView) rootView.findViewById(R.id.txt_noti);
        otherAppHolder = (LinearLayout) rootView.findViewById(R.id.other_app_holder);
        return rootView;
    }
}
