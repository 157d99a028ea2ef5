/*
 * Loads the bitmap for one ImageRequest on a background thread. It checks the disk cache first; on
 * a miss it downloads the bytes over a URLConnection, decodes them and stores the result back in
 * the cache. doInBackground hands off to download, onProgressUpdate to reportProgress and
 * onPostExecute to deliver, so the listener gets percent progress and the finished request on the
 * UI thread. When cancelled, download returns null at its checks, deliver ignores null, and
 * onCancelled clears the listener and cache.
 */
package com.ralvomex.haivl2.photo.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import imagecache.ImageCache;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;

/**
 * execute takes the ImageRequest to download; only the first one is used.
 */
public class ImageDownloadTask extends AsyncTask<ImageRequest, String, ImageRequest> {
	/**
	 * Optional; when null, both the cache lookup and the cache store are skipped and every request
	 * goes to the network.
	 */
	public ImageCache imageCache;
	public boolean paused = false;
	/**
	 * Read by deliver and reportProgress; onCancelled sets it to null, which silences both.
	 */
	public ImageListener listener;

	/**
	 * Returns the request with its bitmap set on a cache hit or a good decode. It returns the
	 * request with a null bitmap when the download or decode fails, and null when the task is
	 * cancelled or params has no usable request.
	 */
	protected ImageRequest download(ImageRequest... params) {
		
		ImageRequest req = null;
		
		try {		
			req = params[0];
			try {
				if (imageCache != null ) {
					Bitmap bmp = imageCache.getBitmapFromDiskCache(req.url);
					if (bmp != null) {
						req.bitmap = bmp;
						// A cache hit returns at once, skipping both the network and the re-add to
						// the cache.
						return req;
					}
				}

			} catch (OutOfMemoryError e) {
				// A failed cache read, including running out of memory, is only logged; control
				// falls through to the network download.
				Log.e("OutofMemory", e.getMessage(), e);
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("Error Download Image", e.getMessage());
				e.printStackTrace();
			}

			// Any URL starting with "http", including https, is used as is; anything else is
			// treated as a path and gets a fixed host prefix.
			String url = req.url.startsWith("http") ? req.url : "http://s.funsite.example" + req.url;
			Bitmap tmp  = null;			
			InputStream is = null;
			try {
				URL urlConn = new URL(url);
				URLConnection ucon = urlConn.openConnection();
				ucon.connect();
	
				long total = 0;
				long count;
				// This is -1 when the server sends no length, which drives the -1 progress case
				// below.
				int lengthOfFile = ucon.getContentLength();
	
				is = ucon.getInputStream();
				BufferedInputStream buffer = new BufferedInputStream(is, 8190);
				ByteArrayBuffer baf = new ByteArrayBuffer(50);

				byte data[] = new byte[1024];
				// Example: for a 1,024,000-byte file, the first 1024-byte chunk gives
				// 1024*100/1024000 = 0, so "0" is published. "10" can then repeat over several
				// chunks until the percent reaches 11.
				while ((count = buffer.read(data)) != -1) {
					total += count;
					baf.append(data, 0, (int) count);
	
					/* Return null if the downloading task is cancelled */
					if (isCancelled())	return null;
					// Without a known length (-1) no progress is published.
					int progressValue = lengthOfFile > 0 ? (int) (total * 100 / lengthOfFile) : -1;

					/* Publish current progress, return percentage as state value */
					if (progressValue % 10 == 0) {
						// The percent goes out as a string, and reportProgress parses it back with
						// Integer.valueOf.
						publishProgress("" + progressValue);
					}
				}        
				buffer.close();
				is.close();

				/* Return null if the downloading task is cancelled */
				if (isCancelled()) return null;
				byte[] array = baf.toByteArray();
				baf.clear();
				/* Return null if the downloading task is cancelled */
				if (isCancelled()) return null;
				// decodeByteArray gives null for bytes that are not a decodable image, which
				// leaves tmp null.
				tmp = BitmapFactory.decodeByteArray(array, 0, array.length);
			} catch (OutOfMemoryError e) {
				Log.e("OutofMemory", e.getMessage(), e);
			} catch (Exception e) {
				Log.e("Error Download Image", e.getMessage()+"");
			} finally {
				// Closes the stream when an exception left the loop before the explicit close;
				// errors from this extra close are ignored.
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {}
				}
			}
			
			try {
				// Assigned even when null, so a failed download shows as a null bitmap rather than
				// a null request.
				req.bitmap = tmp;
				if (imageCache != null && req.bitmap != null) {				
					// Only decoded bitmaps are cached, keyed by the unprefixed req.url, the same
					// key the lookup above uses.
					imageCache.addBitmapToCache(String.valueOf(req.url), req.bitmap);
				}			
			} catch (IllegalStateException e) {
				Log.e("Cache", "Bitmap state fail!" + e.getMessage());
				e.printStackTrace();
			} catch (Exception e) {
				Log.e("Cache", "Cache bitmap failed!" + e.getMessage());
				e.printStackTrace();
			}
		} catch (Exception e) {
			// Any other exception, such as an empty params array, makes the result null, which
			// deliver ignores.
			req = null;
		}
		
		return req;
	}

	/**
	 * Returns early for null, on cancellation or with no listener; exceptions thrown by the
	 * listener are swallowed.
	 */
	protected void deliver(ImageRequest res) {
		if (res == null) { //Unsuccessful delivery
			return;
		}

		super.onPostExecute(res);
		
		try {
			if (isCancelled() || (listener == null)) {
				return;
			}

			
			listener.onLoaded(res);
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the field once into a local, so a listener cleared by onCancelled gets no further
	 * updates.
	 */
	protected void reportProgress(String... pro) {
		String progress = pro[0];

		ImageListener listener = this.listener;
		if (listener != null) {
			listener.onProgress(Integer.valueOf(progress));
		}
	}

	@Override
	protected ImageRequest doInBackground(ImageRequest... params) {
		return download(params);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		
		listener = null;
		imageCache = null;
	}

	@Override
	protected void onPostExecute(ImageRequest result) {
		deliver(result);
	}

	@Override
	protected void onProgressUpdate(String... values) {
		reportProgress(values);
	}
}
