/*
 * Exercises the ad slots of the main screen. Each test first sets up state in AppConfig and in the
 * launch preferences through LaunchTest, then relaunches with restart() so the app reads that
 * state at start-up. The tests then check either the child placed in the adBar view or the dialog
 * that opens while photos are paged.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.fragment.PhotoViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends LaunchTest {

    private ViewGroup adBar() {
        return (ViewGroup) main.findViewById(R.id.adBar);
    }

    /** Caches a config value as an earlier reply would have left it. */
    private static void cached(String key, Object value) {
        // Only String and Integer values are accepted. Any other type, a Long included, fails the
        // Integer cast with a ClassCastException.
        if (value instanceof String) {
            AppConfig.getInstance().putString(key, (String) value);
        } else {
            AppConfig.getInstance().putLong(key, (Integer) value);
        }
    }

    @Test
    public void readyStartShowsTheIframeBannerWhichSendsBlockedLinksOut() throws Exception {
        // One launch earlier today with no rating is recorded before the restart, and the banner
        // is expected under those conditions.
        fetchConfig();
        launched(1, System.currentTimeMillis(), false);
        restart();
        WebView banner = (WebView) adBar().getChildAt(0);
        assertTrue(shadowOf(banner).getLastLoadedUrl().startsWith("http://api.photosite.example/ads/banner?h="));
        WebViewClient client = shadowOf(banner).getWebViewClient();
        // A link on the ad host is consumed by the client and starts no activity, while a store
        // link is also consumed but handed to an outside activity that carries the same data
        // string.
        assertTrue(client.shouldOverrideUrlLoading(banner, "http://api.photosite.example/ads/2"));
        assertNull(nextStarted(main));
        String store = "https://play.google.com/store/apps/details?id=com.example.game";
        assertTrue(client.shouldOverrideUrlLoading(banner, store));
        assertEquals(store, nextStarted(main).getDataString());
    }

    @Test
    public void networkBannerIsTheConfiguredNetworksOnceTheAppIsReady() throws Exception {
        fetchConfig();
        // The share is cached again before every restart so each launch begins from the same
        // value. The bar is empty on the first restart and filled on the second, so the difference
        // comes from what the launches themselves leave behind.
        cached(AppConfig.inAppAdsSharePercentKey, 0);
        restart();
        assertEquals(0, adBar().getChildCount());
        cached(AppConfig.inAppAdsSharePercentKey, 0);
        restart();
        assertTrue(adBar().getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        cached(AppConfig.inAppAdsSharePercentKey, 0);
        cached(AppConfig.adNetworkKey, "facebook");
        restart();
        assertTrue(adBar().getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    private static Dialog interstitial() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Requiring a showing dialog with a close button keeps any other latest dialog from
        // counting as an interstitial.
        if (dialog == null || !dialog.isShowing() || dialog.findViewById(android.R.id.closeButton) == null) {
            return null;
        }
        return dialog;
    }

    private void view(int index) {
        ((PhotoViewPager) main.findViewById(R.id.photo_pager_view)).setCurrentIndex(index);
        idle();
    }

    @Test
    public void interstitialShowsAfterTheConfiguredDistinctPhotosThenEveryStep() throws Exception {
        fetchConfig();
        launched(9, System.currentTimeMillis() - 9 * DAY, true);
        restart();
        for (int i = 1; i <= 14; i++) {
            view(i);
            Dialog ad = interstitial();
            // Going back to i - 1 revisits a photo already seen, and the assert after it shows
            // that a revisit never opens the ad. Only new photos count: the first ad comes on
            // index 4 and the next one ten new photos later, on index 14.
            assertEquals("photo " + i, i == 4 || i == 14, ad != null);
            if (ad != null) {
                ad.findViewById(android.R.id.closeButton).performClick();
            }
            view(i - 1);
            assertNull(interstitial());
        }
    }

    @Test
    public void facebookInterstitialShowsThroughItsStandIn() throws Exception {
        fetchConfig();
        cached(AppConfig.interstitialAdNetworkKey, "facebook");
        // With this skip value set to 2, the ad already appears on the first new photo, index 1.
        cached(AppConfig.interstitialSkipAKey, 2);
        launched(9, System.currentTimeMillis() - 9 * DAY, true);
        restart();
        view(1);
        assertTrue(interstitial() != null);
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").toString().contains("load 000000000000000_222222222222222"));
    }
}
