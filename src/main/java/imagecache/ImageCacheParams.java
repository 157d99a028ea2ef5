/*
 * Default settings for ImageCache, with the disk cache folder resolved from the context when the
 * object is built.
 */
package imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class ImageCacheParams {
	/**
	 * BitmapMemoryCache counts this in kilobytes, so 2048 means about 2 MB of bitmaps.
	 */
	public int memCacheSize = 1024 * 2;
    /**
     * 10 MB in bytes. initDiskCache opens the disk cache only when the folder has more usable
     * space than this.
     */
    public int diskCacheSize = 1024 * 1024 * 10;
    public File diskCacheDir;
    public Bitmap.CompressFormat compressFormat = ImageCache.compressFormat;
    /**
     * JPEG quality on the 0 to 100 scale, used when addBitmapToCache writes bitmaps to disk.
     */
    public int compressQuality = 70;
    public boolean memoryCacheEnabled = true;
    public boolean diskCacheEnabled = true;
    public boolean clearOnStart = false;
    /**
     * When true, the ImageCache constructor opens the disk cache immediately, doing disk work on
     * the calling thread.
     */
    public boolean initOnCreate = true;
    
    public ImageCacheParams(Context context, String uniqueName) {
        diskCacheDir = ImageCache.getCacheFile(context, uniqueName);
    }
}
