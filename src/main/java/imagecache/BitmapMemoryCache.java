/*
 * Bitmap memory LRU that weighs each entry in kilobytes, its byte size divided by 1024, so maxSize
 * is a kilobyte budget.
 */
package imagecache;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapMemoryCache extends LruCache<String, Bitmap> {
	final ImageCache imageCache;
	BitmapMemoryCache(ImageCache imageCache, int maxSize) {
		super(maxSize);
		this.imageCache = imageCache;
	}
	
    protected int sizeOfBitmap(String key, Bitmap bitmap) {
        final int bitmapSize = ImageCache.getBitmapSize(bitmap) / 1024;
        // Bitmaps under 1 KB round down to 0, so they are counted as 1 to keep them from being
        // free.
        return bitmapSize == 0 ? 1 : bitmapSize;
    }
	@Override
	protected int sizeOf(String key, Bitmap bitmap) {
		return sizeOfBitmap(key, bitmap);
	}
}
