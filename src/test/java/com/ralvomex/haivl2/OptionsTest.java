/*
 * Drives the options screen end to end: the main screen's options button starts the preference
 * activity, a test taps rows and list entries there, then backs out so the main activity restarts
 * and applies the changes. openOptions, tap and back must run in that order, because openOptions
 * pauses and stops the shared main controller and back restarts and resumes it. The test checks
 * that choosing list layout shows the list and hides the pager, that the HD toggle makes reloaded
 * photos use HD image URLs, and that the hourly choice schedules a repeating alarm whose operation
 * is a service intent.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.preference.Preference;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.prefs.AppConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import support.AppTest;
import support.Wait;

public class OptionsTest extends AppTest {

    /** Taps the preference's row, and for a list the entry at choice. */
    private static Preference tap(PreferenceView options, String key, int choice) {
        // Finds the adapter position holding this exact preference object and clicks it, because
        // keys do not map to list positions.
        Preference preference = options.findPreference(key);
        ListView list = options.getListView();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == preference) {
                list.performItemClick(null, i, i);
            }
        }
        idle();
        // A negative choice skips the dialog step, as for the HD toggle, which takes effect from
        // the row tap alone.
        if (choice >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
            idle();
        }
        return preference;
    }

    private PreferenceView openOptions() throws Exception {
        click(main, R.id.go_options);
        assertEquals(PreferenceView.class.getName(), nextStarted(main).getComponent().getClassName());
        // The main activity is paused and stopped by hand so it is in the background while options
        // are open, as on a device.
        controller.pause().stop();
        return open(PreferenceView.class, null);
    }

    private void back(PreferenceView options) {
        options.onBackPressed();
        assertTrue(options.isFinishing());
        controller.restart().resume();
        idle();
    }

    @Test
    public void optionsSwitchLayoutReloadInHdAndSetTheNotificationAlarm() throws Exception {
        startMain();
        PreferenceView options = openOptions();
        Preference layout = tap(options, "view_layout", 1);
        assertEquals("Xem danh sách", layout.getSummary().toString());
        back(options);
        assertEquals(View.VISIBLE, main.findViewById(R.id.photo_list_view).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.photo_pager_view).getVisibility());

        options = openOptions();
        assertEquals("Xem danh sách", options.findPreference("view_layout").getSummary().toString());
        tap(options, "image_hd_prefs", -1);
        Preference interval = tap(options, "notify_time", 1);
        assertEquals("Mỗi giờ", interval.getSummary().toString());
        back(options);
        Wait.until(() -> photoCount() > 0 && AppConfig.getInstance().photoController.getPhoto(0).imageUrl.endsWith("_hd.jpg"));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
    }
}
