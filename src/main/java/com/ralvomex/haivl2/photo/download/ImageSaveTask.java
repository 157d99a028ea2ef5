/*
 * Saves an image that is already in the disk cache to the device, on a background thread, and
 * shows a toast with the outcome. saveImage returns whatever PhotoUtils.savePhoto returns for the
 * cached bitmap. It returns -1 when there is no cache, no cached bitmap or an error. onPostExecute
 * treats only values above zero as success.
 */
package com.ralvomex.haivl2.photo.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import imagecache.ImageCache;

import app.promo.PhotoUtils;

/**
 * Saves only a bitmap already in the cache and never downloads. execute takes the ImageRequest.
 */
public class ImageSaveTask extends AsyncTask<ImageRequest, Void, Integer> {

	public ImageCache imageCache;
	public Context context;
	
	protected Integer saveImage(ImageRequest... params) {
		
		ImageRequest req = params[0];
		try {
			if (imageCache != null ) {
				Bitmap bmp = imageCache.getBitmapFromDiskCache(req.url);
				if (bmp != null) {
					// savePhoto's return value passes through unchanged.
					return  PhotoUtils.savePhoto(context, bmp);
				}
				
			}
		} catch (OutOfMemoryError e) {
			Log.e("OutofMemory", e.getMessage(), e);
		} catch (Exception e) {
			Log.e("Error Download Image", e.getMessage());
		}
		
		return -1;
	}

	@Override
	protected Integer doInBackground(ImageRequest... params) {
		return saveImage(params);
	}

	@Override
	protected void onPostExecute(Integer res) {
		// Zero counts as failure, the same as -1.
		if (res > 0) {
			Toast.makeText(context, "Đã lưu ảnh", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
		}
	}

}
