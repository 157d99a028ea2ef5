/*
 * Checks three helpers under Robolectric. They are the count shortening in AppUtils, the
 * silent-login schedule SilentLoginHelper keeps in default shared preferences under
 * silent_login_date_saved, and the error texts and login rule in ErrorMessages.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import user.a.ErrorMessages;

/**
 * Rules that the profile, the silent login and the error messages rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoRulesTest {

    @Test
    public void countsAreShortenedWithOneDecimalCutOff() {
        assertEquals("999", AppUtils.formatCount(999));
        // 1999 gives 1.9k, not 2.0k, because the decimal is cut off rather than rounded; 2560000
        // likewise gives 2.5m.
        assertEquals("1.9k", AppUtils.formatCount(1999));
        assertEquals("2.5m", AppUtils.formatCount(2560000));
    }

    @Test
    public void silentLoginRunsTheFirstTimeThenEveryFiveDays() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // On fresh preferences the first call is true and records the time, so an immediate second
        // call is false.
        assertTrue(SilentLoginHelper.shouldSilentLogin(activity));
        assertFalse(SilentLoginHelper.shouldSilentLogin(activity));
        // Four days in milliseconds: 345600000.
        long fourDays = 4L * 24 * 60 * 60 * 1000;
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("silent_login_date_saved", System.currentTimeMillis() - fourDays).commit();
        // A saved time four days back is still within the wait; eight days back is past it, so the
        // next call is true and restarts the wait.
        assertFalse(SilentLoginHelper.shouldSilentLogin(activity));
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putLong("silent_login_date_saved", System.currentTimeMillis() - 2 * fourDays).commit();
        assertTrue(SilentLoginHelper.shouldSilentLogin(activity));
        assertFalse(SilentLoginHelper.shouldSilentLogin(activity));
    }

    @Test
    public void unknownErrorsShowTheServersMessageOrAGenericOne() throws Exception {
        // Code 13 with no body maps to a login error text; code 31 uses the reply's Message when
        // there is one and a generic text otherwise.
        assertEquals("Có lỗi trong quá trình đăng nhập!", ErrorMessages.getErrorMessage(13, null));
        assertEquals("Ảnh bị trùng", ErrorMessages.getErrorMessage(31, new JSONObject("{\"Message\":\"Ảnh bị trùng\"}")));
        assertEquals("Có lỗi xảy ra!", ErrorMessages.getErrorMessage(31, new JSONObject()));
        // Code 11 needs a login and 12 does not.
        assertTrue(ErrorMessages.requiresLogin(11));
        assertFalse(ErrorMessages.requiresLogin(12));
    }
}
