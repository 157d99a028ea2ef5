package imagecache;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.util.LruCache;
import android.util.Log;

import app.promo.AppUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.jakewharton.disklrucache.DiskLruCache;
import com.jakewharton.disklrucache.DiskLruCache.Editor;
import com.jakewharton.disklrucache.DiskLruCache.Snapshot;

/**
 * Two-level bitmap cache: an in-memory LRU keyed by the raw identifier and a disk LRU keyed by its
 * hash. Every access to diskCache happens while holding lock.
 */
public class ImageCache {

    // Compression settings when writing images to disk cache
    static final Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
	
	private LruCache<String, Bitmap> memoryCache;
    private DiskLruCache diskCache;
    private final Object lock = new Object();			// Guards the disk cache and its initialization state
    /**
     * Starts true, so getBitmapFromDiskCache blocks until initDiskCache has finished at least
     * once; clearCache sets it back to true.
     */
    private boolean initializing = true;
    
    private ImageCacheParams params;
    
    public ImageCache(ImageCacheParams params) {
        initParams(params);
    }

    protected ImageCache() {
    }
    
    public static ImageCache newInstance(ImageCacheParams params) {
    	return new ImageCache(params);
    }
    
    /**
     * Getting the best cache directory
     */
    @TargetApi(8)
	public static File getDiskCacheDir(Context context) {
    	File dir = null;
    	if (AppUtils.isFroyoOrLater()) {
        	dir = context.getExternalCacheDir();
        } else {
        	final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
        	dir = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
        }
    	return dir;
    }
    
    /**
     * Converts a byte array to a hex string.
     * 
     * @param bytes the byte array to convert
     * @return String the String representation of the byte array
     */
    private static String bytesToHexString(byte[] bytes) {
        // Each byte becomes exactly two lowercase hex digits. Masking with 0xFF stops negative
        // bytes from sign-extending, e.g. byte -1 gives "ff" and byte 10 gives "a", padded to
        // "0a". A 16-byte MD5 digest yields 32 characters.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
    
    /**
	   * Get the size in bytes of a bitmap.
	   * @param bitmap
	   * @return size in bytes
	   */
	@TargetApi(12)
	public static int getBitmapSize(Bitmap bitmap) {
	    if (AppUtils.isHoneycombMr1OrLater()) {
	        return bitmap.getByteCount();
	    } else {
	        // Fallback before API 12 is row stride times height, e.g. 400 row bytes x 100 rows =
	        // 40000 bytes.
	        return bitmap.getRowBytes() * bitmap.getHeight();
	    }
	}
	
	/**
	   * Get a usable cache directory (external if available, internal otherwise).
	   * 
	   * @param context The context to use
	   * @param uniqueName A unique directory name to append to the cache dir
	   * @return The cache dir
	   */
	public static File getCacheFile(Context context, String uniqueName) {
	    String cachePath = null;
	    // Uses external storage when it is mounted or not removable, and the app's internal cache
	    // dir otherwise.
	    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !isExternalStorageRemovable()) {
	    	cachePath = getDiskCacheDir(context).getPath();
	    } else {
	        cachePath = context.getCacheDir().getPath();
	    }
	    return new File(cachePath + File.separator + uniqueName);
	}
    
    protected void initParams(ImageCacheParams params) {
    	this.params = params;
        
    	// Set up memory cache
        if (this.params.memoryCacheEnabled) {
            memoryCache = new BitmapMemoryCache(this, this.params.memCacheSize);
        }
        
        // Set up disk cache
        if (params.initOnCreate) {
        	initDiskCache();
        }
    }
    
    /**
     * Get the usable space in bytes on the given path.
     */
    @TargetApi(9)
    public static long getUsableSpace(File path) {
        if (AppUtils.isGingerbreadOrLater()) {
            return path.getUsableSpace();
        }
        final StatFs stats = new StatFs(path.getPath());
        // Both factors are widened to long before multiplying, e.g. 4096-byte blocks x 1,000,000
        // blocks = 4,096,000,000 would overflow int.
        return (long) stats.getBlockSize() * (long) stats.getAvailableBlocks();
    }
    
    /**
     * A hashing method that changes a string (like a URL) into a hash suitable for using as a
     * disk filename.
     * 
     * @param key The key used to store the file
     * @return A unique hash code for the provided key
     */
    public static String hashKeyForDisk(String key) {
        // key must not be null. getBytes uses the platform default charset.
        String cacheKey;
        try {
            // MD5 gives a fixed 32-character hex name that is usable as a filename. The hashCode
            // fallback is decimal, may start with '-', and collides more easily.
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode());
        }
        return cacheKey;
    }
    
    /**
     * Check if external storage is built-in or removable.
     *
     * @return True if external storage is removable (like an SD card), false
     *         otherwise.
     */
    @TargetApi(9)
    public static boolean isExternalStorageRemovable() {
        if (AppUtils.isGingerbreadOrLater()) {
            return Environment.isExternalStorageRemovable();
        }
        // Before Gingerbread, external storage is always treated as removable.
        return true;
    }
    /**
     * Adds a bitmap to both memory and disk cache.
     * @param data Unique identifier for the bitmap to store
     * @param bitmap The bitmap to store
     */
	public void addBitmapToCache(String data, Bitmap bitmap) {
		
        // Check if data or bitmap are null, return
        if (data == null || bitmap == null) {
            return;
        }
        
        // Add to memory cache
        if (memoryCache != null) {
            // Never replaces an existing memory entry for the same identifier.
            if (memoryCache.get(data) == null) {
            	memoryCache.put(data, bitmap);
            }
        }
        
        synchronized (lock) {
            // Add to disk cache
            if (diskCache != null) {
                final String key = hashKeyForDisk(data);
                OutputStream out = null;
                try {
                	// The disk entry is written only when none exists under the hashed key. For an
                	// existing entry, only its first stream is closed.
                	Snapshot diskData = diskCache.get(key);
                	if (diskData == null) {
                		// A null editor skips the disk write.
                		Editor editor = diskCache.edit(key);
                		if (editor != null) {
                        	// Index 0 is the only value slot, matching the valueCount of 1 passed
                        	// to open.
                        	out = editor.newOutputStream(0);
                            bitmap.compress(
                            		params.compressFormat, params.compressQuality, out);
                            // Committed before closing. The close in finally covers exception
                            // paths, and a second close is harmless to the flow.
                            editor.commit();
                            out.close();
                        }
                	} else {
                		diskData.getInputStream(0).close();
                	}
                } catch (final IOException e) {
                    Log.e("ImageCache", "addBitmapToCache - " + e);
                } catch (Exception e) {
                    Log.e("ImageCache", "addBitmapToCache - " + e);
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {}
                }
            }
        }
	}
	
	/**
     * Initializes the disk cache.  Note that this includes disk access so this should not be
     * executed on the main/UI thread.
     */
	public void initDiskCache() {
		
        // Set up disk cache
        synchronized (lock) {
            // Opens a cache only when there is none or the previous one was closed.
            if (diskCache == null || diskCache.isClosed()) {
                File diskCacheDir = params.diskCacheDir;
                if (params.diskCacheEnabled && diskCacheDir != null) {
                    if (!diskCacheDir.exists()) {
                        diskCacheDir.mkdirs();
                    }
                    // The disk cache opens only if free space exceeds diskCacheSize; otherwise
                    // diskCache stays null and all disk operations are skipped.
                    if (getUsableSpace(diskCacheDir) > params.diskCacheSize) {
                        try {
                            diskCache = DiskLruCache.open(diskCacheDir, 1, 1, params.diskCacheSize);
                        } catch (final IOException e) {
                            // After a failed open, diskCacheDir is nulled, so later calls never
                            // retry the disk cache.
                            params.diskCacheDir = null;
                            Log.e("ImageCache", "initDiskCache - " + e);
                        }
                    }
                }
            }
            // Runs whether or not a cache was opened, so waiters in getBitmapFromDiskCache always
            // wake.
            initializing = false;
            lock.notifyAll();
        }
    }
	
	/**
     * Clears both the memory and disk cache associated with this ImageCache object. Note that
     * this includes disk access so this should not be executed on the main/UI thread.
     */
    public void clearCache() {
        if (memoryCache != null) {
            memoryCache.evictAll();
        }

        synchronized (lock) {
            // Readers block while the cache is deleted and reopened. If no disk cache was open,
            // there is nothing to reopen and readers are not held.
            if (diskCache != null && !diskCache.isClosed()) {
                initializing = true;
                try {
                    diskCache.delete();
                } catch (IOException e) {
                    Log.e("ImageCache", "clearCache - " + e);
                }
                diskCache = null;
                // Java monitors are reentrant, so initDiskCache can take lock again here, and it
                // resets initializing.
                initDiskCache();
            }
        }
    }
    
    /**
     * Closes the disk cache associated with this ImageCache object. Note that this includes
     * disk access so this should not be executed on the main/UI thread.
     */
    public void close() {
    	synchronized (lock) {
            if (diskCache != null) {
                try {
                    if (!diskCache.isClosed()) {
                        diskCache.close();
                        // diskCache is nulled only after a successful close, so initDiskCache can
                        // reopen it later.
                        diskCache = null;
                    }
                } catch (IOException e) {
                    Log.e("ImageCache", "close - " + e);
                }
            }
        }
    }
    
    /**
     * Flushes the disk cache associated with this ImageCache object. Note that this includes
     * disk access so this should not be executed on the main/UI thread.
     */
    public void flush() {
        synchronized (lock) {
            if (diskCache != null) {
                try {
                    diskCache.flush();
                } catch (IOException e) {
                    Log.e("ImageCache", "flush - " + e);
                }
            }
        }
    }
    
    /**
     * Get from disk cache.
     * 
     * @param data Unique identifier for which item to get
     * @return The bitmap if found in cache, null otherwise
     */
	public Bitmap getBitmapFromDiskCache(String data) {
        // data must not be null, because it is hashed before any check.
        final String key = hashKeyForDisk(data);
        Bitmap bitmap = null;

        synchronized (lock) {
            // Waits until initDiskCache finishes; interrupts are swallowed and the wait resumes.
            while (initializing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {}
            }
            if (diskCache != null) {
                InputStream inputStream = null;
                try {
                    final Snapshot diskData = diskCache.get(key);
                    if (diskData != null) {
                        inputStream = diskData.getInputStream(0);
                        if (inputStream != null) {
                            // Undecodable data returns null, the same as a miss. A hit here is not
                            // added to the memory cache.
                            final Bitmap bm = BitmapFactory.decodeStream(inputStream);
                            if (bm != null) {
                                bitmap = bm;
                            }
                        }
                    }
                } catch (final IOException e) {
                    Log.e("ImageCache", "getBitmapFromDiskCache - " + e);
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {}
                    }
                }
            }
            return bitmap;
        }
    }
}
