/*
 * Puts one banner ad into a container view. create opens a banner only when the rater marks the
 * app ready and the API level is at least Gingerbread, reads its settings from the cached config,
 * then calls loadAd. loadAd makes a random draw to choose between a WebView page and a network
 * banner, and the network banner is Facebook or AdMob depending on config. AdBannerWebClient calls
 * back into isBlockedUrl and openExternal while the page runs. The host activity forwards onPause,
 * onResume and onDestroy so the views it created are paused or released.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import app.prefs.AppConfig;
import app.promo.AppUtils;
import app.promo.EventLogger;
import app.rate.AppRater;

import java.util.Random;

public class AdBanner {

	private String iframeUrl;
	/**
	 * Chance out of 100 that loadAd shows the web page. loadAd draws from 0 to 99, so with 30 the
	 * draws 0 to 29 pick the page, 0 never picks it, and 100 or more always does.
	 */
	private long iframePercent;
	/**
	 * Keywords split from the config string. A URL that contains any of them as a substring goes
	 * to an external viewer. The array is empty when none are configured, and stays null until
	 * configure runs.
	 */
	private String[] blockedKeywords;
	
	/**
	 * Set by loadAd to IFRAME or ADNETWORK.
	 */
	private String type;
	
	/**
	 * One loadAd call creates only one of these three views, and the lifecycle methods skip the
	 * ones still null.
	 */
	private AdView facebookAdView;
	private com.google.android.gms.ads.AdView admobAdView;
	private WebView webView;
	
	private Activity activity;
	private ViewGroup container;
	
	/**
	 * Set once in the constructor to 50, 60 or 90, and sent to the page as the h query parameter.
	 */
	private int height;
	
	public AdBanner(Activity activity, ViewGroup container) {
		this.activity = activity;
		this.container = container;
		
		calculateBannerHeight();
	}
	
	private void loadIframe() {
		// For example, a width that gives height 60 produces the configured URL followed by ?h=60.
		String contentUrl = iframeUrl + "?h=" + height;
		
		webView = new WebView(activity);
		webView.setBackgroundColor(Color.WHITE);
		
		Log.d("AppLogTag", "Load iframe " + contentUrl);
        webView.getSettings().setJavaScriptEnabled(true);
        // The client checks each navigation and resource URL against this banner's blocked
        // keywords.
        webView.setWebViewClient(new AdBannerWebClient(this));
        
        container.addView(webView);
        
        webView.loadUrl(contentUrl);
	}
	
	private void loadAdmobBanner() {
		long adSize = AppConfig.getInstance().getCachedLong(AppConfig.bannerSizeKey);
		
		admobAdView = new com.google.android.gms.ads.AdView(activity);
        // A config value of 1 selects AdSize.BANNER; any other value selects AdSize.SMART_BANNER.
        if (adSize == 1L) {
        	admobAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        } else {
        	admobAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        }
        
        EventLogger.logEvent("Admob log id: " + AppConfig.getInstance().getAdmobId());
        admobAdView.setAdUnitId(AppConfig.getInstance().getAdmobId());
        container.addView(admobAdView);
        
        admobAdView.setBackgroundColor(Color.BLACK);
        
        // Load use ads
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdView.loadAd(adRequest);
	}
	
	private void loadFacebookBanner() {
		// Registers a fixed device hash as a test device before the ad view is built.
		AdSettings.addTestDevice("9c77be8f6ad6ca15f2b68a15c922fa20");
		
		String facebookAdId = AppConfig.getInstance().getCachedString(AppConfig.facebookAdIdKey);
        Log.d("AppLogTag", "Load facebook ad " + facebookAdId);
        
        int width = AppUtils.getScreenWidth(activity);
		// Converts the pixel width to dp. Up to 480 dp gets the 50-high banner, and wider screens
		// get the 90-high one.
		int widthDp = AppUtils.pxToDp(activity, width);
        if (widthDp <= 480) {
        	facebookAdView = new AdView(activity, facebookAdId, AdSize.BANNER_HEIGHT_50);
        } else {
        	facebookAdView = new AdView(activity, facebookAdId, AdSize.BANNER_HEIGHT_90);
        }
        container.addView(facebookAdView);
        facebookAdView.loadAd();
	}
	
	private void calculateBannerHeight() {
		int width = AppUtils.getScreenWidth(activity);
		// Width 728 or more gives 90, from 468 to 727 gives 60, and anything narrower gives 50.
		if (width >= 728) {
			height = 90;
		} else if (width >= 468) {
			height = 60;
		} else {
			height = 50;
		}
	}
	
	public static AdBanner create(Activity activity, LinearLayout container) {
		// Returns null without touching the container when either check fails, so callers must
		// handle null.
		if (AppRater.isAppReady && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)) {
			Log.d("Ads", "Load ads " + activity.getClass().getName());
			
			AdBanner adBanner = new AdBanner(activity, container);
			
			// Configure
			adBanner.configure(AppConfig.getInstance().getCachedString(AppConfig.inAppAdsUrlKey), 
					AppConfig.getInstance().getCachedLong(AppConfig.inAppAdsSharePercentKey), 
					AppConfig.getInstance().getCachedString(AppConfig.inAppAdsKeywordsKey));
			
			// Load ads
			adBanner.loadAd();
			
			return adBanner;
		}
		return null;
	}
	
	/**
	 * Stops at the first keyword found and returns false when the array is empty. configure must
	 * have run first, because blockedKeywords is set only there.
	 */
	final boolean isBlockedUrl(String url) {
		boolean isBlocked = false;
		for (int i = 0; i < blockedKeywords.length; i++) {
			if (url.contains(blockedKeywords[i])) {
				isBlocked = true;
				break;
			}
		}
		return isBlocked;
	}

	
	final void openExternal(String url) {
		// Any failure to start a viewer, such as no activity handling the URI, is swallowed so the
		// banner keeps running.
		try {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} catch (Exception e) {
			
		}
	}
	
	public void loadAd() {
		
		// Check if iframe or ad-network ads
		Random r = new Random();
		// configure must run before this call, because iframePercent and iframeUrl are read here
		// and in loadIframe.
		if (r.nextInt(100) < iframePercent) {
			type = "IFRAME";
			loadIframe();
		} else {
			type = "ADNETWORK";
			String adType = AppConfig.getInstance().getCachedString(AppConfig.adNetworkKey);
			// A null network value or any value other than facebook falls back to AdMob.
			if (adType != null && adType.equals("facebook")) {
				loadFacebookBanner();
			} else {
				loadAdmobBanner();
			}
		}
	}
	
	public void configure(String iframeUrl, long iframePercent, String blockedKeywords) {
		this.iframeUrl = iframeUrl;
        this.iframePercent = iframePercent;
        
        // A value of one character or less counts as no keywords. For example, "a,b" splits into
        // {"a", "b"}.
        if (blockedKeywords != null && blockedKeywords.length() > 1) {
        	this.blockedKeywords = blockedKeywords.split(",");
        } else {
        	this.blockedKeywords = new String[]{};
        }
	}

	public void onDestroy() {
		// The destroy calls share one try block, so an exception from one skips the destroy calls
		// after it.
		try {
			if (facebookAdView != null) {
	        	facebookAdView.destroy();
	        }
	        if (admobAdView != null) {
	        	admobAdView.destroy();
	        }
	        if (webView != null) {
	        	webView.destroy();
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
        
	}

	public void onPause() {
		// Only the AdMob view is paused and resumed here.
		if (admobAdView != null) {
        	admobAdView.pause();
        }
	}

	public void onResume() {
		if (admobAdView != null) {
        	admobAdView.resume();
        }
	}
}
