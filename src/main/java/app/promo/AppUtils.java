/*
 * Static helpers with no state of their own: SDK version checks, short count labels, dp and pixel
 * conversion, screen size, network state, disk image cache creation, and flags kept in the default
 * shared preferences. checkAndSetFlag and shouldShowChangelog read a key and then write it back
 * with a synchronous commit, so each call changes what the next call returns.
 */
package app.promo;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.WindowManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import imagecache.DiskImageCache;
import imagecache.ImageCache;

public class AppUtils {

    public static boolean isFroyoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
    }

    public static boolean isGingerbreadOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isHoneycombMr1OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    /**
     * Shortens a count to one decimal with a k or m suffix, truncating rather than rounding:
     * 1,250,000 gives 1 and 250,000/100,000 = 2, so "1.2m"; 999,999 gives "999.9k"; 1000 gives
     * "1.0k". Values below 1000, negatives included, are printed unchanged.
     */
    public static String formatCount(long n) {
        String countText;
        if (n >= 1000000) {
            long whole = n / 1000000;
            long decimal = (n % 1000000) / 100000;
            countText = String.valueOf(whole) + '.' + String.valueOf(decimal) + "m";
        } else if (n >= 1000) {
            long whole = n / 1000;
            long decimal = (n % 1000) / 100;
            countText = String.valueOf(whole) + '.' + String.valueOf(decimal) + "k";
        } else {
            countText = String.valueOf(n);
        }
        return countText;
    }

    /**
     * Multiplies by the display density and truncates toward zero, so 10dp at density 1.5 is 15px,
     * but 1.5dp is 2.25 and gives 2; pxToDp divides in the same way.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale);
    }

    public static int pxToDp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale);
    }

    /**
     * Returns the flag's previous value and sets it when it was unset, so the first call for a key
     * returns false and every later call returns true.
     */
    public static boolean checkAndSetFlag(String flag, Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        boolean shown = prefs.getBoolean(flag, false);
        if (!shown) {
            //save the preference
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(flag, true);
            editor.commit();
        }
        return shown;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    /**
     * Returns null after logging when the disk cache cannot be built or initialized, so callers
     * must handle a null cache; initialization uses the application context, not the one passed
     * in.
     */
    public static ImageCache createImageCache(Context context) {
        ImageCache cache = null;
        try {
            cache = new DiskImageCache();
            ((DiskImageCache) cache).init(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("HaivlLogTag", "Cache init null: " + e.getMessage());
            cache = null;
        }
        return cache;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as connected; no active network gives false.
        return (networkInfo != null) && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Both branches store 110 under "changelog", so a second call returns false. With a stored
     * marker, it shows only when that marker was below 110: 107 shows, 110 does not. Without one,
     * a missing first-launch time reads as 0 and counts as before the release date, while a parse
     * failure counts as after. Even then, it shows only when "changelog_107" is absent.
     */
    public static boolean shouldShowChangelog(Activity activity) {
        boolean firstLaunchBeforeRelease = true;
        boolean show = false;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.contains("changelog")) {
            int pref = prefs.getInt("changelog", 0);
            //save the preference
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("changelog", 110);
            editor.commit();
            if (pref < 110) {
                show = true;
            }
        } else {
            SharedPreferences apprater = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
            long firstDate = apprater.getLong("date_firstlaunch", 0);
            EventLogger.logEvent("date first:" + firstDate);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // only users who first launched before this date get the changelog
            try {
                Date releaseDate = formatter.parse("2014-06-10");
                if (firstDate >= releaseDate.getTime()) {
                    firstLaunchBeforeRelease = false;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                firstLaunchBeforeRelease = false;
            }
            //save the preference
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("changelog", 110);
            editor.commit();
            if (!prefs.contains("changelog_107")) {
                show = firstLaunchBeforeRelease;
            }
        }
        return show;
    }
}
