// Stand-in for Google Analytics' Tracker: setScreenName(screenName) sets the screen for the next
// hits; send(hit) logs the hit (tag "Analytics") with that screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Analytics", trackingId + " screen=" + screenName + " hit=" + hit);
	}
}
