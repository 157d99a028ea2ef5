/*
 * Handles a change of the layout preference. It looks up the display label for the new value,
 * shows that label as the preference summary and logs it as an Options/Layout tracking event. It
 * then accepts the change.
 */
package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import java.util.Map;

import app.promo.PhotoUtils;

/**
 * Handler for LAYOUT preference update action
 */
class LayoutPreferenceListener implements OnPreferenceChangeListener {
    final PreferenceView activity;

    LayoutPreferenceListener(PreferenceView activity, Map labels) {
        this.activity = activity;
        this.labels = labels;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Update summary
        preference.setSummary((CharSequence) labels.get(newValue));
        PhotoUtils.trackEvent(activity, "Options", "Layout", (String) labels.get(newValue));
        return true;
    }

    private final Map labels;
}
