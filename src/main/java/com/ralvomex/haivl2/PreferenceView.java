package com.ralvomex.haivl2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The options screen: HD images, sensitive photos, layout and the notification interval.
 */
public class PreferenceView extends PreferenceActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PreferenceView.class));
    }

    /**
     * The label of each value, from two string arrays of the same order.
     */
    private Map<String, String> labels(int valuesId, int labelsId) {
        String[] values = getResources().getStringArray(valuesId);
        String[] labels = getResources().getStringArray(labelsId);
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < values.length; i++) {
            map.put(values[i], labels[i]);
        }
        return map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("image_hd_prefs").setOnPreferenceChangeListener(new ImageHdPreferenceListener(this));
        findPreference("nsfw_pref").setOnPreferenceChangeListener(new NsfwPreferenceListener(this));

        Map<String, String> layoutLabels = labels(R.array.view_layout_values, R.array.view_layout_labels);
        ListPreference layout = (ListPreference) findPreference("view_layout");
        layout.setSummary(layoutLabels.get(layout.getValue()));
        layout.setOnPreferenceChangeListener(new LayoutPreferenceListener(this, layoutLabels));

        Map<String, String> notifyLabels = labels(R.array.notify_time_values, R.array.notify_time_labels);
        ListPreference notifyTime = (ListPreference) findPreference("notify_time");
        notifyTime.setSummary(notifyLabels.get(notifyTime.getValue()));
        notifyTime.setOnPreferenceChangeListener(new PreferenceSummaryListener(this, notifyLabels));
    }
}
