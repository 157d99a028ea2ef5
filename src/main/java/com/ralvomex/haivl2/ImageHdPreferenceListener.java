package com.ralvomex.haivl2;

import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import app.promo.PhotoUtils;

/**
 * Handler for ImageHD preference update action
 */
class ImageHdPreferenceListener implements OnPreferenceChangeListener {
    final PreferenceView v;

    ImageHdPreferenceListener(PreferenceView v) {
        this.v = v;
    }
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        PhotoUtils.trackEvent(v, "Options", "ImageHD", newValue.toString());
        return true;
    }
}
