/*
 * Checks that a cache with its disk part turned off and then cleared still answers a disk lookup
 * with null. The lookup runs on its own daemon thread behind a 5 s timeout, so a lookup that
 * blocks fails the test instead of hanging it.
 */
package imagecache;

import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCacheTest {

    @Test
    public void aClearedCacheWithNoDiskPartStillAnswersALookup() throws Exception {
        ImageCacheParams params = new ImageCacheParams(RuntimeEnvironment.getApplication(), "images");
        params.diskCacheEnabled = false;
        final ImageCache cache = new ImageCache(params);
        cache.clearCache();
        FutureTask<Bitmap> lookup = new FutureTask<>(() -> cache.getBitmapFromDiskCache("/img/1.jpg"));
        Thread thread = new Thread(lookup);
        // As a daemon, a stuck lookup thread cannot keep the JVM running after the test ends.
        thread.setDaemon(true);
        thread.start();
        assertNull(lookup.get(5, TimeUnit.SECONDS));
    }
}
