package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store page of the configured app id and closes the update dialog.
 */
class UpdateOkClickListener implements View.OnClickListener {
	private final Activity activity;
	private final String packageName;
	private final Dialog dialog;

	UpdateOkClickListener(Activity activity, String packageName, Dialog dialog) {
		this.activity = activity;
		this.packageName = packageName;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException ex) {
		}
		dialog.dismiss();
	}
}
