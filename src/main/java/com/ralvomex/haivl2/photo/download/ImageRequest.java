/*
 * Mutable request passed through the download task, which fills in bitmap.
 */
package com.ralvomex.haivl2.photo.download;

import android.graphics.Bitmap;

public class ImageRequest {
    public String url;
    public Bitmap bitmap;
    public int position;
    public int id;
}
