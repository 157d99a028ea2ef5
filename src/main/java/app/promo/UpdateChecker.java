/*
 * Shows an update dialog when AppConfig reports that an update is needed, and returns whether it
 * did. The OK button gets an UpdateOkClickListener built with the activity, the app id from
 * AppConfig and the dialog. The cancel button only closes the dialog, and outside touches do not
 * close it.
 */
package app.promo;

import android.app.Dialog;
import android.util.Log;
import android.widget.Button;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.R;

public class UpdateChecker {
	public static boolean checkForUpdate(MainActivity context) {

		Log.e("Check update", "Check " + AppConfig.getInstance().isNeedUpdate());
		if (AppConfig.getInstance().isNeedUpdate()) {
			final String packageName = AppConfig.getInstance().getAppId();

			
			
			Dialog dialog = new Dialog(context);
			dialog.setTitle("Cập nhật");
			dialog.setContentView(R.layout.check_update_layout);
			dialog.setCanceledOnTouchOutside(false);
			Button okBtn = (Button) dialog.findViewById(R.id.tos_okBtn);
			Button cancelBtn = (Button) dialog.findViewById(R.id.tos_cancelBtn);
			okBtn.setOnClickListener(new UpdateOkClickListener(context, packageName, dialog));
			cancelBtn.setOnClickListener(new UpdateDismissListener(dialog));
			dialog.show();
			
			return true;
		}
		return false;
	}
}
