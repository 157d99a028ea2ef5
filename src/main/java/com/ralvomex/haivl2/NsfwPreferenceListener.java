/*
 * Reports each change of the NSFW preference as an Options/NSFW tracking event carrying the new
 * value's text, and returns true so the preference keeps the new value.
 */
package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import app.promo.PhotoUtils;

/**
 * Handler for NSFW preference update action
 */
    class NsfwPreferenceListener implements OnPreferenceChangeListener {
    final PreferenceView activity;

    NsfwPreferenceListener(PreferenceView activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PhotoUtils.trackEvent(activity, "Options", "NSFW", newValue.toString());
        return true;
    }
}
