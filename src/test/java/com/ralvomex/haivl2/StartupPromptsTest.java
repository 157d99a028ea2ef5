/*
 * Checks which dialog the main screen shows at launch: the update prompt, the changelog, the
 * rating request or an ad, chosen from the build version, the recorded launch count and
 * first-launch time, and the fetched config. Each test seeds that state with fetchConfig or
 * launched, then calls restart, which returns the dialog shown or null. The tests also check what
 * each button opens and that a prompt once answered does not come back.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.TextView;

import app.prefs.AppConfig;
import app.promo.BuildInfo;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;

public class StartupPromptsTest extends LaunchTest {

    @After
    public void currentVersion() {
        // Restores the build version after each test, so a lowered version cannot make later tests
        // see an outdated build.
        BuildInfo.version = "111";
    }

    @Test
    public void anOutdatedVersionShowsTheUpdateDialogWhoseOkOpensTheStorePage() throws Exception {
        // A lower build version together with the fetched config makes the update dialog appear.
        BuildInfo.version = "110";
        fetchConfig();
        Dialog dialog = restart();
        assertEquals("Cập nhật", shadowOf(dialog).getTitle().toString());
        dialog.findViewById(R.id.tos_okBtn).performClick();
        assertEquals("market://details?id=com.example.photoapp", nextStarted(main).getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aUserFromBeforeTheReleaseSeesTheChangelogOnce() throws Exception {
        // One launch whose first-launch time lies before the release qualifies for the changelog;
        // the null from the second restart shows it appears once.
        launched(1, LocalDate.of(2014, 6, 9).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), false);
        Dialog dialog = restart();
        assertEquals("Mới cập nhật", shadowOf(dialog).getTitle().toString());
        dialog.findViewById(R.id.button).performClick();
        assertFalse(dialog.isShowing());
        assertNull(restart());
    }

    @Test
    public void ratingPromptComesBackAfterLaterButNotOnceAnswered() throws Exception {
        launched(4, System.currentTimeMillis() - 4 * DAY, false);
        AlertDialog rating = (AlertDialog) restart();
        assertEquals("Đánh giá", shadowOf(rating).getTitle().toString());
        // Neutral means later, so the rating dialog must return on the next restart.
        rating.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        rating = (AlertDialog) restart();
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=com.ralvomex.haivl2", nextStarted(main).getDataString());
        // Answered, the prompt gives way to the ad of the config the earlier starts fetched.
        assertEquals("Giới thiệu", shadowOf(restart()).getTitle().toString());
    }

    @Test
    public void ratingWaitsForTheFifthLaunchAndThreeDays() throws Exception {
        // Three recorded launches are too few even after ten days; four are enough only with three
        // days passed, so two days also gives no prompt.
        launched(3, System.currentTimeMillis() - 10 * DAY, false);
        assertNull(restart());
        launched(4, System.currentTimeMillis() - 2 * DAY, false);
        assertNull(restart());
    }

    @Test
    public void adDialogOkOpensItsUrlAndItNeverShowsAgain() throws Exception {
        fetchConfig();
        launched(9, System.currentTimeMillis() - 9 * DAY, true);
        Dialog ad = restart();
        assertEquals("Thử ngay trò chơi mới: Đố vui cực hay!", ((TextView) ad.findViewById(R.id.ad_text_message)).getText().toString());
        ad.findViewById(R.id.ad_okBtn).performClick();
        assertEquals("http://api.photosite.example/promote", nextStarted(main).getDataString());
        assertFalse(ad.isShowing());
        assertNull(restart());
    }

    @Test
    public void adDialogStopsAtItsShowTimes() throws Exception {
        fetchConfig();
        // Seeds ad1 as shown once already; after one more cancelled showing it has reached its
        // number of showings and the next restart shows nothing.
        AppConfig.getInstance().putLong(AppConfig.adCurrentShowTimeKeyPrefix + "ad1", 1);
        launched(9, System.currentTimeMillis() - 9 * DAY, true);
        restart().findViewById(R.id.ad_cancelBtn).performClick();
        assertNull(restart());
    }
}
