package com.ralvomex.haivl2.photo.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import imagecache.ImageCache;

import java.util.Arrays;

import app.promo.PhotoUtils;

/**
 * Saves only a bitmap already in the cache and never downloads. execute takes the ImageRequest.
 */
public class ImageSaveTask extends AsyncTask {

	public ImageCache imageCache;
	public Context context;
	
	protected Integer saveImage(ImageRequest... params) {
		
		ImageRequest req = params[0];
		try {
			if (imageCache != null ) {
				Bitmap bmp = imageCache.getBitmapFromDiskCache(req.url);
				if (bmp != null) {
					return  PhotoUtils.savePhoto(context, bmp);
				}
				
			}
		} catch (OutOfMemoryError e) {
			Log.e("OutofMemory", e.getMessage(), e);
		} catch (Exception e) {
			Log.e("Error Download Image", e.getMessage());
		}
		
		// -1 covers a missing cache, a cache miss and any error, so the error toast is shown.
		return -1;
	}

	@Override
	protected Object doInBackground(Object... params) {
		return saveImage(Arrays.copyOf(params, params.length, ImageRequest[].class));
	}

	@Override
	protected void onPostExecute(Object result) {
		// The cast makes the call resolve to the Integer overload. Without it, this method would
		// call itself.
		this.onPostExecute((Integer) result);
	}
	
	protected void onPostExecute(Integer res) {
		final Context ctx = this.context;
		if (res > 0) {
			Toast.makeText(ctx, "Đã lưu ảnh", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ctx, "Có lỗi xảy ra", Toast.LENGTH_SHORT).show();
		}
	}

}
