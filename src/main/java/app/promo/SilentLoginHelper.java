/*
 * Decides whether a silent login should run, keeping the time of the last one in the default
 * SharedPreferences. The very first check answers yes and records the time. Later checks answer
 * yes once five days have passed, and each yes restarts the window.
 */
package app.promo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SilentLoginHelper {

	private static void saveSilentLoginDate(Activity context, long date) {
		// Save the current date
		SharedPreferences p = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = p.edit();
		editor.putLong("silent_login_date_saved", date);
		editor.commit();
	}

	private static boolean isSilentLoginDue(Activity context, int daySpan) {

		// Times are in milliseconds; for 5 days the span is 5*24*60*60*1000 = 432,000,000 ms,
		// computed in int arithmetic.
		long now = System.currentTimeMillis();
		
		long lastLoginDate = SilentLoginHelper.getSilentLoginDate(context);

		// With no stored time (0), this only records now and answers no.
		if (lastLoginDate <= 0) {
			// Save the current date
			saveSilentLoginDate(context, now);

		} else if (now - lastLoginDate >= (daySpan * 24 * 60 * 60 * 1000)) {
			// Save the current date
			saveSilentLoginDate(context, now);
			return true;
		}
		return false;
	}

	public static boolean shouldSilentLogin(Activity context) {

		boolean checkedBefore = AppUtils.checkAndSetFlag(
				"check_silent_login", context);

		if (!checkedBefore) {
			saveSilentLoginDate(context,System.currentTimeMillis());
			return true;
		}

		// Check whether five days have passed since the last silent login
		return SilentLoginHelper.isSilentLoginDue(context, 5);
	}

	private static long getSilentLoginDate(Activity context) {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);

		return p.getLong("silent_login_date_saved", 0);
	}
}
