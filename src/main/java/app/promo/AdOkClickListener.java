/*
 * Handles the ad dialog's OK button: it records the ad as clicked, opens its URL with a view
 * intent and closes the dialog.
 */
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.prefs.AppConfig;

class AdOkClickListener implements View.OnClickListener {
	private final String id;
	private final Activity activity;
	private final String adUrl;
	private final Dialog dialog;

	AdOkClickListener(String id, Activity activity, String adUrl, Dialog dialog) {
		this.id = id;
		this.activity = activity;
		this.adUrl = adUrl;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// Set before launching, so showAdDialog stops offering this ad even when no app can open
		// the URL.
		AppConfig.getInstance().setBoolean(
				AppConfig.adClickedKeyPrefix + id, true);
		try {
			activity.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri
							.parse(adUrl)));
		} catch (ActivityNotFoundException ex) {
		}
		dialog.dismiss();
	}
}
