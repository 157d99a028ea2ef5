package com.ralvomex.haivl2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.http.RequestSender;
import app.http.RequestSigner;
import app.http.ResponseCallback;

import bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONObject;

import user.photos.PhotoViewHolder;

/**
 * The logged-in user's photos, a page at a time; the next page loads when the last row shows.
 */
public class ProfilePhotosAdapter extends BaseAdapter implements ResponseCallback {
    final ProfileActivity activity;

    private List<ImageInfo> items = new ArrayList<ImageInfo>();
    private boolean loading;
    private boolean hasMore = true;
    private int page;

    public ProfilePhotosAdapter(ProfileActivity activity) {
        this.activity = activity;
    }

    private void requestPage() {
        loading = true;
        String url = "https://api.photosite.example/api/method/users.photos?page=" + (page + 1);
        HttpGet request = new HttpGet(url);
        RequestSigner.signRequest(request, url);
        HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
        RequestSender.send(request, this);
    }

    @Override
    public void onResult(JSONObject obj) {
        JSONArray list = obj == null ? null : obj.optJSONArray("Photos");
        if (list == null) {
            activity.getAlertBar().showMessage("Không thể tải ảnh!", 3, 1);
        } else {
            page++;
            hasMore = list.length() > 0;
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                ImageInfo info = new ImageInfo();
                info.imageId = item.optInt("Id");
                info.mediaType = item.optBoolean("IsVideo") ? "video" : "image";
                info.youtubeId = item.optString("YoutubeId");
                info.caption = item.optString("Caption");
                info.imageUrl = item.optString("ImageUrl");
                info.thumbnailUrl = item.optString("ThumbnailUrl");
                info.likeCount = item.optInt("Likes");
                info.commentCount = item.optInt("Comments");
                items.add(info);
            }
            notifyDataSetChanged();
        }
        loading = false;
        activity.updateEmptyState();
    }

    public void refresh() {
        if (loading) {
            return;
        }
        items.clear();
        page = 0;
        hasMore = true;
        notifyDataSetChanged();
        activity.setLoadingState("Đang tải...", true);
        requestPage();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.profile_photo_item, parent, false);
            holder = new PhotoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        holder.bind(items.get(position));

        if (position >= items.size() - 1 && hasMore && !loading) {
            activity.setLoadingState("Tải thêm...", true);
            requestPage();
        }
        return convertView;
    }
}
