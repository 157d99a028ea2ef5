/*
 * Scans one saved file through the shared PhotoUtils.mediaScanner connection. Once connected it
 * requests the scan. When the scan completes it disconnects and clears PhotoUtils.saving, so
 * savePhoto accepts the next save.
 */
package app.promo;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient{
	 private final String filePath;
	 MediaScanClient(String filePath) {
		 this.filePath = filePath;
	 }
	 
	 @Override
	 public void onMediaScannerConnected(){
		 PhotoUtils.mediaScanner.scanFile(filePath, null);
		 Log.d("msClient obj  in Photo Utility","connection established");
	 }

	 @Override
	 public void onScanCompleted(String path, Uri uri) {
		 PhotoUtils.mediaScanner.disconnect();
		 Log.d("msClient obj in Photo Utility","scan completed");
		 PhotoUtils.saving = false;
	 }
}
