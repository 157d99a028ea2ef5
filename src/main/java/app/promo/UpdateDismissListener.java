/*
 * Dismisses its dialog on click; UpdateChecker wires it to the update dialog's cancel button.
 */
package app.promo;

import android.app.Dialog;
import android.view.View;

class UpdateDismissListener implements View.OnClickListener {
	private final Dialog dialog;

	UpdateDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
