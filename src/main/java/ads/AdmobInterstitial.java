/*
 * Wraps one AdMob interstitial. setId must run first, because it decides whether the ad is
 * enabled. init then builds the ad and starts a load, and showAd shows it if it is loaded. While
 * the ad is disabled, every method returns early and interstitialAd stays null.
 */
package ads;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitial {

	private String id;
	private boolean enabled;
	
	private InterstitialAd interstitialAd;
	
	public void loadAd() {
		if (!enabled) {
			return;
		}
		// The request marks the emulator and one fixed device as test devices.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	        	.addTestDevice("DD32F1BCC38DF87E947759403B02FC27")
	        	.build();
		
		interstitialAd.loadAd(adRequest);
	}
	
	public void showAd() {
		if (!enabled) {
			return;
		}
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			// Nothing is shown on this call; the load prepares an ad for a later showAd.
			loadAd();
		}
	}
	
	public void init(Activity activity) {
		if (!enabled) {
			return;
		}
		interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(id);
		interstitialAd.setAdListener(new AdmobInterstitialListener(this));
		loadAd();
	}
	
	public void setId(String id) {
		this.id = id;
		// A null id, an empty id or the literal text "null" disables the ad.
		if (id != null && !id.equals("") && !id.equals("null")) {
			enabled = true;
		} else {
			enabled = false;
		}
		// Below Gingerbread the ad stays disabled whatever the id is.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			enabled = false;
		}
	}

}
