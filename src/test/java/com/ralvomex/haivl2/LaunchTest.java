package com.ralvomex.haivl2;

import android.app.Dialog;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import support.AppTest;

/** Starts the app again as a new launch, after what earlier runs left in the preferences. */
abstract class LaunchTest extends AppTest {
    static final long DAY = 24 * 60 * 60 * 1000L;

    /** The "apprater" preferences an earlier run leaves: launches so far and the first one. */
    static void launched(long count, long firstLaunch, boolean rated) {
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putLong("launch_count", count).putLong("date_firstlaunch", firstLaunch)
                .putBoolean("dontshowagain", rated).commit();
    }

    /** Ends the running main screen, if any, and launches the app; returns the dialog shown, or null. */
    Dialog restart() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
            freshProcess();
        }
        ShadowDialog.reset();
        startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
