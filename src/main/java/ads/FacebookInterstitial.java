/*
 * Follows the same setId, init, show and reload flow as the AdMob wrapper, but for the Facebook
 * interstitial. There is no API-level check, and onDestroy releases the ad.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

public class FacebookInterstitial {

	private String id;
	private boolean enabled;
	
	private InterstitialAd interstitialAd;
	
	public void loadAd() {
		if (!enabled) {
			return;
		}
		interstitialAd.loadAd();
	}
	
	public void showAd() {
		if (!enabled) {
			return;
		}
		if (interstitialAd.isAdLoaded()) {
			interstitialAd.show();
		} else {
			loadAd();
		}
	}
	
	public void onDestroy() {
		// interstitialAd is null before init or while the ad is disabled, so destroy is skipped.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
	}
	
	public void init(Activity activity) {
		if (!enabled) {
			return;
		}
		interstitialAd = new InterstitialAd(activity, id);
		interstitialAd.setAdListener(new FacebookInterstitialListener(this));
		loadAd();
	}
	
	public void setId(String id) {
		this.id = id;
		if (id != null && !id.equals("") && !id.equals("null")) {
			enabled = true;
		} else {
			enabled = false;
		}
	}

}
