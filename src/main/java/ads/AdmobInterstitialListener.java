/*
 * Starts a new interstitial load after each close so a later showAd can find an ad ready. Load
 * failures are ignored.
 */
package ads;

import com.google.android.gms.ads.AdListener;

class AdmobInterstitialListener extends AdListener {
	
	final AdmobInterstitial owner;
	
	AdmobInterstitialListener(AdmobInterstitial owner) {
		this.owner = owner;
	}
	
	@Override
    public void onAdFailedToLoad(int errorCode) {
		
    }

	@Override
    public void onAdClosed() {
		owner.loadAd();
    }
}
