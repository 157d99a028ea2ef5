/*
 * Handles a change of the notification-time preference. It shows the new value's label as the
 * summary, parses the value as an integer and stores it with AppConfig.setNotifyTime.
 */
package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import java.util.Map;

import app.prefs.AppConfig;

/**
 * Handler for notification preference update action
 */
class PreferenceSummaryListener implements OnPreferenceChangeListener {
    final PreferenceView activity;

    PreferenceSummaryListener(PreferenceView activity, Map labels) {
        this.activity = activity;
        this.labels = labels;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Update summary
        preference.setSummary((CharSequence) labels.get(newValue));
        String notifyTimeVal = newValue.toString();
        // The value must be integer text; any other text throws NumberFormatException before the
        // time is saved.
        int notifyTime = Integer.parseInt(notifyTimeVal);
        AppConfig.getInstance().setNotifyTime(notifyTime);

        return true;
    }

    private final Map labels;
}
