// Stand-in for AdMob's AdListener: onAdClosed() is called when an interstitial is closed. Both
// callbacks are empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}
