/*
 * Only dismissal has an effect: it asks the owner for a new ad so a later showAd finds one loaded.
 * Clicks, loads, errors and displays are ignored.
 */
package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
	
	final FacebookInterstitial owner;
	
	FacebookInterstitialListener(FacebookInterstitial owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onAdLoaded(Ad ad) {
		
	}

	@Override
	public void onError(Ad ad, AdError error) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		owner.loadAd();
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

}
