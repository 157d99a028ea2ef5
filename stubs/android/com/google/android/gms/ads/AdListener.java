// Stand-in for AdMob's AdListener, with the names the app calls: ct() is called when an
// interstitial is closed. Both callbacks are empty by default.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}

	public void ct() {
	}
}
