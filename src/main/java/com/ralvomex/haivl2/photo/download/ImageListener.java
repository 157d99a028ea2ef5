/*
 * Receives an ImageDownloadTask's percent progress and its finished request.
 */
package com.ralvomex.haivl2.photo.download;

public interface ImageListener {
	public void onLoaded(ImageRequest res);
	public void onProgress(int progress);
}
