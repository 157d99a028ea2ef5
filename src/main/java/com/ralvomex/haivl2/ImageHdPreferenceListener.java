/*
 * Reports each change of the HD-image preference as an Options/ImageHD tracking event carrying the
 * new value's text, and returns true so the preference keeps the new value.
 */
package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import app.promo.PhotoUtils;

/**
 * Handler for ImageHD preference update action
 */
class ImageHdPreferenceListener implements OnPreferenceChangeListener {
    final PreferenceView activity;

    ImageHdPreferenceListener(PreferenceView activity) {
        this.activity = activity;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PhotoUtils.trackEvent(activity, "Options", "ImageHD", newValue.toString());
        return true;
    }
}
