/*
 * Loads paged photo lists from the API for the current list type and keeps them in memory with
 * their scaled heights. It reports load start, completion, failure and reset to a
 * PhotoListListener. Every load runs through loadCurrentType, and the replies come back through
 * onSuccess and onFailure, where the JSON becomes ImageInfo items that are skipped if their
 * imageId is already listed. The loading flag stops overlapping requests. hasMore stops paging
 * after an empty page, and page is rewound after a failure. onScroll drives loadMore, changeType
 * and refresh restart from page 1, and restore with toParcelables carries the list through saved
 * state.
 */
package com.ralvomex.haivl2.photo;

import android.os.Parcelable;
import android.util.Log;
import android.util.SparseIntArray;
import android.widget.AbsListView;

import app.http.RequestManager;
import app.http.RequestSigner;
import app.http.ResultListener;
import app.prefs.AppConfig;
import app.promo.EventLogger;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;

import imagecache.ImageCache;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotoController implements ResultListener{
    //Data API
    private List<ImageInfo> photos;
    /**
     * Holds scaled heights keyed by imageId, filled by scaleHeight and restore. clear() leaves
     * this map untouched.
     */
    private SparseIntArray heights;
    /**
     * True from the start of a request until onSuccess, onFailure or clear(). Every load method
     * returns at once while it is set.
     */
    private boolean loading = false;

    /**
     * Reset to 0 on a replacing load, on changeType and on refresh. restore takes it from saved
     * state.
     */
    public int currentIndex;
    /**
     * The page to request, counted from 1. loadMore increments it before requesting, and a failed
     * or unsuccessful reply decrements it.
     */
    public int page;

    // List type: new, random...
    public String type;

    // Report has more items?
    private boolean hasMore;
    /**
     * When true, the next successful reply empties photos before adding. It is true after
     * construction, changeType and refresh, and false after restore and after every onSuccess.
     */
    private boolean replaceOnLoad;

    // Visual component
    public PhotoListListener viewCallback;


    private ImageCache imageCache;

    /**
     * init runs first so that the lists exist and this controller is registered as the request
     * listener. The controller starts at page 1 of the new list, and no request is sent until a
     * load method runs.
     */
    public PhotoController() {
        init();
        currentIndex = 0;
        page = 1;
        type = "new";
        replaceOnLoad = true;
        prepareLoad();
        loading = false;
        hasMore = true;
    }

    private void prepareLoad() {
    }

    private void abortLoad() {
    }

    public void setImageCache(ImageCache imageCache) {
        this.imageCache = imageCache;
    }

    /**
     * Tính lại độ cao ảnh theo bề rộng của danh sách.
     */
    public void scaleHeight(ImageInfo photo, int width, int height) {
        int listItemWidth = AppConfig.getInstance().listItemWidth;

        // Keeps the photo's aspect ratio at the list's item width, using integer arithmetic. For
        // example, a 600x400 photo with listItemWidth 300 gives 300*400/600 = 200. width must not
        // be 0.
        int heightScaled = listItemWidth * height / width;

        heights.put(photo.imageId, heightScaled);
        photo.height = heightScaled;
    }

    /**
     * Returns false when a listed photo has the same imageId, so onSuccess skips duplicates. Any
     * exception or error during the scan counts as not listed.
     */
    private boolean isNotListed(ImageInfo photo) {
        try {
            for (int i = 0; i < photos.size(); i++) {
                if (photos.get(i).imageId == photo.imageId) return false;
            }
        }catch (Exception er) {
            return true;
        } catch (Error er2) {
            return true;
        }
        return true;
    }

    /**
     * Replaces the list with the saved photos and restores the paging fields. Photos without a
     * positive height are kept but get no heights entry. Clearing replaceOnLoad makes the next
     * load append to the restored list.
     */
    public void restore(Parcelable[] saved, int index, String type, int page) {
        photos.clear();
        heights.clear();
        photos = new ArrayList<ImageInfo>();
        for (int i = 0; i < saved.length; i++) {
            ImageInfo photo = (ImageInfo) saved[i];
            photos.add(photo);
            if (photo.height <= 0) {
                Log.e("HaivlLogTag", "Resume error:" + photo.imageId);
                continue;
            }
            heights.put(photo.imageId, photo.height);
        }
        this.currentIndex = index;
        this.type = type;
        this.page = page;
        this.replaceOnLoad = false;
    }

    public ImageInfo getPhoto(int pos) {
        return photos.get(pos);
    }

    public int getHeight(int pos) {
        // SparseIntArray.get returns 0 for an absent key, so a missing height and a non-positive
        // height both come back as -1.
        int h = heights.get(pos);
        return h <= 0 ? -1 : h;
    }

    public int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

    /**
     * Resets loading and hasMore and empties photos, but leaves page, type and heights as they
     * are. onReset fires only if something was removed.
     */
    public void clear() {
        // Flags, index
        this.loading = false;

        // Report has more items?
        this.hasMore = true;

        // Clean data
        int previousCount = photos.size();
        photos.clear();

        if (viewCallback != null && previousCount > 0) {
            viewCallback.onReset();
        }
    }


    private void loadCurrentType() {
        // Routes by type: vote uses the listvote GET, unread uses the signed POST, and any other
        // value is sent as the sort of the list2 GET.
        if(type.equals("vote")) {
            loadVotedPhotos();
        } else if(type.equals("unread")) {
            loadUnreadPhotos();
        } else {
            loadPhotos();
        }
    }

    public List<ImageInfo> getPhotos() {
        return photos;
    }

    /**
     * Copies the list into an array for saved state, which restore later takes back.
     */
    public Parcelable[] toParcelables() {
        Parcelable[] saved = new Parcelable[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            saved[i] = photos.get(i);
        }
        return saved;
    }

    public ImageCache getImageCache() {
        return imageCache;
    }

    /**
     * Request photos api.
     */
    public void loadPhotos() {
        if (loading) return;
        loading = true;
        if (viewCallback != null) {
            viewCallback.onLoadStart();
        }

        String deviceId = AppConfig.getInstance().getDeviceId();

        String apiUrl;
        // An empty device id leaves the clientId parameter out.
        if (deviceId.equals("")) {
            apiUrl = "http://api.photosite.example/api/method/photos.list2?page=_pIndex_&sort=_type_&nsfw=_nsfw_&includeVideo=true&hd=_ishd_";
        } else {
            apiUrl = "http://api.photosite.example/api/method/photos.list2?page=_pIndex_&sort=_type_&nsfw=_nsfw_&includeVideo=true&hd=_ishd_&clientId=" + deviceId;
        }

        // Replacing request page and type
        String url = apiUrl.replace("_pIndex_", String.valueOf(page));
        url = url.replace("_type_", type);

        String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
        url = url.replace("_ishd_", isHd);

        String nsfw = "true";
        if (AppConfig.getInstance().loadVideos) {
            nsfw = "false";
        }
        url = url.replace("_nsfw_", nsfw);

        // The reply arrives in onSuccess or onFailure, and loading stays true until then.
        RequestManager.getInstance().fetchUrl(url);
    }

    /**
     * Load voted photos
     */
    public void loadVotedPhotos() {
        // Fills the same placeholders as loadPhotos against the listvote endpoint, where the NSFW
        // flag is sent as includeNsfw.
        if (loading) return;
        loading = true;
        if (viewCallback != null) {
            viewCallback.onLoadStart();
        }

        String deviceId = AppConfig.getInstance().getDeviceId();

        String apiUrl;
        if (deviceId.equals("")) {
            apiUrl = "http://api.photosite.example/api/method/photos.listvote?page=_pIndex_&sort=_type_&includeNsfw=_nsfw_&includeVideo=true&hd=_ishd_";
        } else {
            apiUrl = "http://api.photosite.example/api/method/photos.listvote?page=_pIndex_&sort=_type_&includeNsfw=_nsfw_&includeVideo=true&hd=_ishd_&clientId=" + deviceId;
        }

        // Change request photo page and photo list type
        String url = apiUrl.replace("_pIndex_", String.valueOf(page));
        url = url.replace("_type_", type);

        String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
        url = url.replace("_ishd_", isHd);

        //includeNsfw
        String nsfw = "true";
        if (AppConfig.getInstance().loadVideos) {
            nsfw = "false";
        }
        url = url.replace("_nsfw_", nsfw);

        RequestManager.getInstance().fetchUrl(url);
    }

    /**
     * Load unread photos for users
     */
    public void loadUnreadPhotos() {
        if (loading) return;
        loading = true;
        if (viewCallback != null) {
            viewCallback.onLoadStart();
        }
        HttpPost request;

        try {
            request = new HttpPost("https://api.photosite.example/api/method/users.unread2");
            RequestSigner.signRequest(request, "https://api.photosite.example/api/method/users.unread2");

            // Sent as excludePhotoIds, beside hd ("1" or "0") and includeNsfw, all as strings in a
            // JSON body.
            String excludeIds = HaivlApp.getInstance().getReadStateTracker().getPendingIds();
            JSONObject json = new JSONObject();

            try {
                json.put("excludePhotoIds", excludeIds);
                String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
                json.put("hd", isHd);

                String nsfw = "true";
                if (AppConfig.getInstance().loadVideos) {
                    nsfw = "false";
                }

                json.put("includeNsfw", nsfw);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // StringEntity can throw UnsupportedEncodingException, which the outer catch handles.
            StringEntity stringEntity = new StringEntity(json.toString());
            request.setEntity(stringEntity);

            // api user unreadphoto2
            HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
            RequestManager.getInstance().sendRequest(request);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure() {
        // Setting hasMore keeps loadMore open for the retry. viewCallback must already be set,
        // because it is called here without a null check.
        loading = false;
        hasMore = true;
        // The failed page is asked for again on the next load.
        page--;
        abortLoad();

        EventLogger.logEvent("Photocontroller Request Failed!");

        viewCallback.onLoadFailed();
        viewCallback.onLoadComplete();
    }

    public void loadMore() {
        if (loading || !hasMore) return;
        page++;
        // A failed first page leaves page at 0 or below, and the clamp makes the next request ask
        // for page 1 or later.
        if (page < 1) {
            page = 1;
        }
        loadCurrentType();
    }

    @Override
    public void onSuccess(JSONObject obj) {
        Log.d("HaivlLogTag", "Load response " + obj.toString());

        try {
            // The getX calls throw on any missing or mistyped field. The catch below then stops
            // the batch, keeps the items already added and does not rewind page.
            boolean success = obj.getBoolean("Success");

            if (success) {
                JSONArray list = obj.getJSONArray("Photos");
                boolean isVideo = false;
                // A replacing load empties the list only after the reply reports Success.
                if (replaceOnLoad) {
                    photos.clear();
                }
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    ImageInfo photo = new ImageInfo();
                    photo.imageId = item.getInt("Id");

                    isVideo = item.getBoolean("IsVideo");
                    if (isVideo) {
                        photo.mediaType = "video";
                    } else {
                        photo.mediaType = "image";
                    }
                    photo.youtubeId = item.getString("YoutubeId");
                    photo.caption = item.getString("Caption");

                    photo.createdAt = item.getString("CreatedAt");
                    photo.imageUrl = item.getString("ImageUrl");
                    photo.thumbnailUrl = item.getString("ThumbnailUrl");
                    photo.createdBy = item.getString("CreatedBy");
                    photo.viewCount = item.getInt("Views");
                    photo.likeCount = item.getInt("Likes");
                    photo.commentCount = item.getInt("Comments");
                    photo.isNew = item.getBoolean("IsNew");

                    if (type.equals("vote")) {
                        photo.inVoteList = true;
                    } else {
                        photo.inVoteList = false;
                    }
                    photo.listType = type;
                    if (isNotListed(photo)) {
                        photos.add(photo);
                    }
                }

                // Has more data
                if (list.length() <= 0) {
                    hasMore = false;
                }

            } else {
                // Rewinds page like onFailure does, while loading is reset and onLoadComplete is
                // called below.
                page--;
                abortLoad();
                viewCallback.onLoadFailed();
            }
        } catch (Exception e) {
            EventLogger.logEvent("List view: error");

            abortLoad();
            viewCallback.onLoadFailed();
        }
        if (replaceOnLoad) {
            // Set first position
            currentIndex = 0;
        }
        // Runs after a success, an error reply or a parse failure alike. loading and replaceOnLoad
        // are then cleared, so the next loadMore starts a new appending request.
        viewCallback.onLoadComplete();
        this.loading = false;
        replaceOnLoad = false;
    }
    /**
     * Khởi tạo danh sách ảnh, chưa load dữ liệu.
     */
    public void init() {
        // Registers this controller as the RequestManager's result listener and starts empty
        // lists. It does not touch the paging fields.
        RequestManager.getInstance().setListener(this);
        photos = new ArrayList<ImageInfo>();
        heights = new SparseIntArray();
    }

    /**
     * Does nothing when the type is unchanged. Otherwise it starts a replacing load of page 1; for
     * example, switching from new to vote requests listvote page 1.
     */
    public void changeType(String type) {
        if (!this.type.equals(type)) {
            prepareLoad();
            clear();

            this.type = type;
            this.page = 1;
            currentIndex = 0;
            this.replaceOnLoad = true;
            this.hasMore = true;
            loadCurrentType();
        }
    }

    /**
     * Kiểm tra tải thêm khi cuộn màn hình.
     *
     * @param pos Ảnh cuối cùng trên màn hình.
     * @param scrollState AbsListView.OnScrollListener.onScrollStateChanged
     */
    public void onScroll(int pos, int scrollState) {
        if (loading)
            return;
        // Check loading more
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            // A fling triggers only at the last photo, and other scroll states trigger within
            // three of the end. With 20 photos, a fling needs pos 19 or more, while idle or touch
            // scrolling needs pos 17 or more.
            if (pos >= photos.size() - 1)
                loadMore();
        } else {
            if (pos >= photos.size() - 3)
                loadMore();
        }
    }

    /**
     * Unlike changeType, this always reloads, even for the same type. Because clear() resets
     * loading, the request goes out even if an earlier one has not answered.
     */
    public void refresh() {
        prepareLoad();
        clear();

        // Go to start
        page = 1;
        currentIndex = 0;
        replaceOnLoad = true;
        hasMore = true;

        loadCurrentType();
    }
}
