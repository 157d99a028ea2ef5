/*
 * Keeps the ids of liked photos in memory and persists them in SharedPreferences as a JSON array
 * string under liked_photos. bindLikeButton copies a photo's like count and id onto a LikeButton
 * and marks the button liked when the id is in the list. addLiked and removeLiked edit the list,
 * and saveLikes and loadLikes write it and read it back.
 */
package com.ralvomex.haivl2.photo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import bean.ImageInfo;

import customview.LikeButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Giữ danh sách id các ảnh đã like, lưu trong SharedPreferences.
 */
public class LikeManager {
    /**
     * The list runs newest first, because addLiked inserts at index 0.
     */
    public List<Integer> likedIds;

    public LikeManager() {
        likedIds = new ArrayList<Integer>();

    }

    /**
     * Tương thích hiện thị trạng thái nút Like lên cùng 1 view
     */
    public void bindLikeButton(LikeButton button, ImageInfo photo) {
        button.setLike(photo.likeCount);
        button.photoId = photo.imageId;

        boolean liked = isLiked(photo.imageId);
        button.setLiked(liked);
    }

    public boolean isLiked(int photoId) {
        boolean found = false;
        // The scan is linear, and each Integer is unboxed for the comparison with photoId.
        for (int i = 0; i < likedIds.size(); i++) {
            if (likedIds.get(i)  == photoId) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void addLiked(int photoId) {
        if (!isLiked(photoId)) {
            // Inserting at the front keeps the newest likes first, and those are the entries that
            // the 500 cap in saveLikes keeps.
            likedIds.add(0, photoId);
        }
    }

    public void removeLiked(int photoId) {
        Log.d("Like", "remove " + photoId);
        int i = 0;
        while (i < likedIds.size()) {
            if (likedIds.get(i) == photoId) {
                // remove(int) removes by index. i is not advanced because the next element shifts
                // into slot i, so every copy of the id is removed.
                likedIds.remove(i);
                Log.d("Like", "remove ok");
                continue;
            }
            i++;
        }
    }

    /**
     * Save liked photo ID
     */
    public void saveLikes(Context context) {
        // Caps the saved ids at 500. For example, with 620 ids only the first 500, the newest, are
        // written.
        int createMax = 500;
        if (likedIds.size() < createMax) {
            createMax = likedIds.size();
        }
        Log.d("LikeMananger", "Save Likes");
        SharedPreferences prefs = context.getSharedPreferences("LIKE_KEY",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        JSONArray jsonLiked = new JSONArray();

        for (int i = 0; i < createMax; i++) {
            jsonLiked.put(likedIds.get(i));
        }
        editor.putString("liked_photos", jsonLiked.toString());
        // commit writes synchronously before returning.
        editor.commit();
    }

    /**
     * Load liked photo ID
     */
    public void loadLikes(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("LIKE_KEY", Context.MODE_PRIVATE);
        try {
            JSONArray jsonLiked  = new JSONArray(prefs.getString(
                    "liked_photos", "{}"));
            for (int i = 0; i < jsonLiked.length(); i++) {
                int photoId = jsonLiked.getInt(i);
                // Ids are appended to whatever the list already holds, because it is not cleared
                // first.
                likedIds.add(photoId);//Giữ thứ tự đã lưu
            }

        } catch (JSONException ex) {
            Log.w("LikeManager", "Load liked failed!");
        }
    }

}
