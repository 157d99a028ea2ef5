package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import app.promo.PhotoUtils;

/**
 * Handler for NSFW preference update action
 */
    class NsfwPreferenceListener implements OnPreferenceChangeListener {
    final PreferenceView v;

    NsfwPreferenceListener(PreferenceView v) {
        this.v = v;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PhotoUtils.trackEvent(v, "Options", "NSFW", newValue.toString());
        return true;
    }
}
