/*
 * Chooses the interstitial network from config and forwards show and destroy calls to the matching
 * wrapper. init reads the ids and the network, then builds only the chosen wrapper, and the other
 * field stays null.
 */
package ads;

import android.app.Activity;

import app.prefs.AppConfig;
import app.promo.EventLogger;

public class InterstitialManager {
	private String adType;
	
	String admobFullScreenId;
	String facebookFullScreenId;
	
	private AdmobInterstitial admobInterstitial;
	private FacebookInterstitial facebookInterstitial;
		
	public void showAd() {
		// A null value or any value other than facebook means AdMob, the same rule init uses when
		// it picks which wrapper to build.
		if (adType != null && adType.equals("facebook")) {
			facebookInterstitial.showAd();
		} else {
			admobInterstitial.showAd();
		}
	}
	
	public void loadConfig() {
		// Called again by InterstitialController.loadConfig after init, which refreshes adType and
		// the ids but does not rebuild a wrapper.
		adType = AppConfig.getInstance().getCachedString(AppConfig.interstitialAdNetworkKey);
		
		admobFullScreenId = AppConfig.getInstance().getCachedString(AppConfig.interstitialAdIdKey);
		EventLogger.logEvent("Admob full screen ID: " + admobFullScreenId);
		facebookFullScreenId = AppConfig.getInstance().getCachedString(AppConfig.facebookInterstitialIdKey);
	}
	
	public void onDestroy() {
		// Only the Facebook wrapper has a destroy step, and it runs only if init built that
		// wrapper.
		if (facebookInterstitial != null) {
			facebookInterstitial.onDestroy();
		}
	}
	
	public void init(Activity activity) {
		loadConfig();
		
		if (adType != null && adType.equals("facebook")) {
			facebookInterstitial = new FacebookInterstitial();
			facebookInterstitial.setId(facebookFullScreenId);
			facebookInterstitial.init(activity);
		} else {
			admobInterstitial = new AdmobInterstitial();
			admobInterstitial.setId(admobFullScreenId);
			admobInterstitial.init(activity);
		}
	}
}
