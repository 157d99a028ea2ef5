// Stand-in for Facebook's ad SDK AdSettings: test devices are only logged.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {

	private AdSettings() {
	}

	public static void addTestDevice(String deviceHash) {
		Log.d("AdSettings", "test device " + deviceHash);
	}
}
