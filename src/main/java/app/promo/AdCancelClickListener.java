/*
 * Dismisses its dialog on click; AdManager wires it to the ad dialog's cancel button.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

class AdCancelClickListener implements View.OnClickListener {
	private final Dialog dialog;

	AdCancelClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
