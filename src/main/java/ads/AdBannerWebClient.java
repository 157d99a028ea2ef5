/*
 * Watches the banner's WebView and sends URLs that contain a blocked keyword to an external
 * viewer, while other navigation stays inside the view.
 */
package ads;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdBannerWebClient extends WebViewClient {

	final AdBanner owner;
	
	AdBannerWebClient(AdBanner adBanner) {
		this.owner = adBanner;
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		Log.d("AppLogTag", "Load resource: " + url);
		try {
			// Runs for every resource the page fetches. Any exception is logged and the page keeps
			// loading.
			if (owner.isBlockedUrl(url)) {
				// A blocked resource is opened externally only when the hit type is known, and
				// loading is then stopped.
				if (view.getHitTestResult().getType() > WebView.HitTestResult.UNKNOWN_TYPE) {
					view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		            view.stopLoading();
		        }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Log.e("AppLogTag", "ads finish load " + url);
    }

	@Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Log.e("AppLogTag", "Facebook comment error");
        // Replaces the failed page with a blank one.
        view.loadUrl("about:blank");
    }

	@Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("AppLogTag", "Ads load " + url);
		// Returns true in both branches, so the WebView never navigates on its own: blocked URLs
		// leave the app, and all others are loaded here through loadUrl.
		if (owner.isBlockedUrl(url)) {
			owner.openExternal(url);
			return true;
		}
		view.loadUrl(url);
        return true;
	}
}
