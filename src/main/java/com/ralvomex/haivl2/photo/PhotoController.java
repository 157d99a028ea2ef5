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
    private SparseIntArray heights;
    private boolean loading = false;

    public int currentIndex;
    public int page;

    // List type: new, random...
    public String type;

    // Report has more items?
    private boolean hasMore;
    private boolean replaceOnLoad;

    // Visual component
    public PhotoListListener viewCallback;


    private ImageCache imageCache;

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
     * Quẩy độ cao artpiece.
     */
    public void scaleHeight(ImageInfo artpiece, int width, int height) {
        int listItemWidth = AppConfig.getInstance().listItemWidth;

        int heightScaled = listItemWidth * height / width;

        heights.put(artpiece.imageId, heightScaled);
        artpiece.height = heightScaled;
    }

    private boolean containsPhoto(ImageInfo photo) {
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

    public void restore(Parcelable[] arts, int index, String type, int page) {
        photos.clear();
        heights.clear();
        photos = new ArrayList<ImageInfo>();
        for (int i = 0; i < arts.length; i++) {
            ImageInfo artpiece = (ImageInfo) arts[i];
            photos.add(artpiece);
            if (artpiece.height <= 0) {
                Log.e("HaivlLogTag", "Resume error:" + artpiece.imageId);
                continue;
            }
            heights.put(artpiece.imageId, artpiece.height);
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
        int h = heights.get(pos);
        return h <= 0 ? -1 : h;
    }

    public int getPhotoCount() {
        return photos == null ? 0 : photos.size();
    }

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

    public Parcelable[] toParcelables() {
        Parcelable[] arts = new Parcelable[photos.size()];
        for (int i = 0; i < photos.size(); i++) {
            arts[i] = photos.get(i);
        }
        return arts;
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

        String did = AppConfig.getInstance().getDeviceId();

        String apiUrl1;
        if (did.equals("")) {
            apiUrl1 = "http://api.photosite.example/api/method/photos.list2?page=_pIndex_&sort=_type_&nsfw=_nsfw_&includeVideo=true&hd=_ishd_";
        } else {
            apiUrl1 = "http://api.photosite.example/api/method/photos.list2?page=_pIndex_&sort=_type_&nsfw=_nsfw_&includeVideo=true&hd=_ishd_&clientId=" + did;
        }

        // Replacing request page and type
        String url = apiUrl1.replace("_pIndex_", String.valueOf(page));
        url = url.replace("_type_", String.valueOf(type));

        String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
        url = url.replace("_ishd_", isHd);

        String use_nsfw = "true";
        if (AppConfig.getInstance().loadVideos) {
            use_nsfw = "false";
        }
        url = url.replace("_nsfw_", use_nsfw);

        RequestManager.getInstance().fetchUrl(url);
    }

    /**
     * Load voted photos
     */
    public void loadVotedPhotos() {
        if (loading) return;
        loading = true;
        if (viewCallback != null) {
            viewCallback.onLoadStart();
        }

        String did = AppConfig.getInstance().getDeviceId();

        String apiUrl1;
        if (did.equals("")) {
            apiUrl1 = "http://api.photosite.example/api/method/photos.listvote?page=_pIndex_&sort=_type_&includeNsfw=_nsfw_&includeVideo=true&hd=_ishd_";
        } else {
            apiUrl1 = "http://api.photosite.example/api/method/photos.listvote?page=_pIndex_&sort=_type_&includeNsfw=_nsfw_&includeVideo=true&hd=_ishd_&clientId=" + did;
        }

        // Change request photo page and photo list type
        String url = apiUrl1.replace("_pIndex_", String.valueOf(page));
        url = url.replace("_type_", String.valueOf(type));

        String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
        url = url.replace("_ishd_", isHd);

        //includeNsfw
        String use_nsfw = "true";
        if (AppConfig.getInstance().loadVideos) {
            use_nsfw = "false";
        }
        url = url.replace("_nsfw_", use_nsfw);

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

            String excludeIds = HaivlApp.getInstance().getReadStateTracker().getPendingIds();
            JSONObject json = new JSONObject();

            try {
                json.put("excludePhotoIds", excludeIds);
                String isHd = AppConfig.getInstance().imageHd ? "1" : "0";
                json.put("hd", isHd);

                String use_nsfw = "true";
                if (AppConfig.getInstance().loadVideos) {
                    use_nsfw = "false";
                }

                json.put("includeNsfw", use_nsfw);
            } catch (JSONException e) {
                e.printStackTrace();
            }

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
        if (page < 1) {
            page = 1;
        }
        loadCurrentType();
    }

    @Override
    public void onSuccess(JSONObject obj) {
        Log.d("HaivlLogTag", "Load response " + obj.toString());

        try {
            Boolean success = Boolean.valueOf(obj.getBoolean("Success"));

            if (success) {
                JSONArray list = obj.getJSONArray("Photos");
                Boolean isVideo = false;
                if (replaceOnLoad) {
                    photos.clear();
                }
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    ImageInfo a = new ImageInfo();
                    a.imageId = item.getInt("Id");

                    isVideo = item.getBoolean("IsVideo");
                    if (isVideo) {
                        a.mediaType = "video";
                    } else {
                        a.mediaType = "image";
                    }
                    a.youtubeId = item.getString("YoutubeId");
                    a.caption = item.getString("Caption");

                    a.createdAt = item.getString("CreatedAt");
                    a.imageUrl = item.getString("ImageUrl");
                    a.thumbnailUrl = item.getString("ThumbnailUrl");
                    a.createdBy = item.getString("CreatedBy");
                    a.viewCount = item.getInt("Views");
                    a.likeCount = item.getInt("Likes");
                    a.commentCount = item.getInt("Comments");
                    a.isNew = item.getBoolean("IsNew");

                    if (type.equals("vote")) {
                        a.inVoteList = true;
                    } else {
                        a.inVoteList = false;
                    }
                    a.listType = type;
                    if (containsPhoto(a)) {
                        photos.add(a);
                    }
                }

                // Has more data
                if (list.length() <= 0) {
                    hasMore = false;
                }

            } else {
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
        viewCallback.onLoadComplete();
        this.loading = false;
        replaceOnLoad = false;
    }
    /**
     * Khởi tạo danh sách ảnh, chưa load dữ liệu.
     */
    public void init() {
        RequestManager.getInstance().setListener(this);
        photos = new ArrayList<ImageInfo>();
        heights = new SparseIntArray();
    }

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
            if (pos >= photos.size() - 1)
                loadMore();
        } else {
            if (pos >= photos.size() - 3)
                loadMore();
        }
    }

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
