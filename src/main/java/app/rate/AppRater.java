package app.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.ralvomex.haivl2.R;

/**
 * Counts launches in the "apprater" preferences and asks for a rating once the app has been used
 * for a while. The ad bar and the ad dialog wait for the same signs of use.
 */
public class AppRater {
    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final long DAYS_UNTIL_PROMPT = 3;

    /** False while the main screen is being recreated, so nothing is counted or asked again. */
    public static boolean promptEnabled;
    /** Enough launches and days have passed since the first launch. */
    public static boolean promptDue;
    /** The app was launched before, so ads may show. */
    public static boolean isAppReady;

    /**
     * Counts this launch (when prompts are enabled), keeps the first launch time and works out
     * promptDue and isAppReady.
     */
    public static void checkPromptDue(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        long launchCount = prefs.getLong("launch_count", 0);
        if (promptEnabled) {
            launchCount++;
            editor.putLong("launch_count", launchCount);
        }
        long now = System.currentTimeMillis();
        long firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (firstLaunch == 0) {
            firstLaunch = now;
            editor.putLong("date_firstlaunch", firstLaunch);
        }
        editor.commit();

        isAppReady = launchCount > 1;
        promptDue = launchCount >= LAUNCHES_UNTIL_PROMPT
                && now - firstLaunch >= DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000;
    }

    /**
     * Returns true when the rating dialog is shown: prompts enabled, due, and not answered before.
     */
    public static boolean showIfNeeded(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (!promptEnabled || !promptDue || prefs.getBoolean("dontshowagain", false)) {
            return false;
        }
        RateClickListener listener = new RateClickListener(activity);
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.ic_launcher)
                .setTitle("Đánh giá")
                .setMessage("Nếu bạn thích ứng dụng, hãy dành chút thời gian đánh giá nhé!")
                .setPositiveButton("Đánh giá", listener)
                .setNeutralButton("Để sau", null)
                .setNegativeButton("Không, cảm ơn", listener)
                .create().show();
        return true;
    }
}
