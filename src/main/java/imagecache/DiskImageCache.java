package imagecache;

import android.content.Context;

/**
 * The app's picture cache: memory and disk, under the "images" cache folder.
 */
public class DiskImageCache extends ImageCache {

    /**
     * Opens the caches; this reads the disk, so it runs once at the start.
     */
    public void init(Context context) {
        initParams(new ImageCacheParams(context, "images"));
    }
}
