/*
 * Stores one announcement from a JSON object in AppConfig and later shows it as a dialog a limited
 * number of times. saveAdInfo writes the current id plus per-id text, URL and maximum show count.
 * showAdDialog reads them back and counts each showing under the same id. It stops once the ad was
 * clicked or the count reaches the maximum. The dialog's two buttons are handled by
 * AdOkClickListener and AdCancelClickListener.
 */
package app.promo;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.R;

import org.json.JSONObject;

public class AdManager { 
	
	public static void saveAdInfo(JSONObject adObject) {
		// A null object clears the current id, which makes showAdDialog return false.
		if (adObject == null) {
			AppConfig.getInstance().putString(AppConfig.adIdKey, "");
		}else 
		try {
			// The opt getters do not throw for missing keys: they give an empty string or 0.
			String id = adObject.optString("Id");
			int showAdTimes = adObject.optInt("ShowTimes");
			String adMessage = adObject.optString("Text");
			String adUrl = adObject.optString("Url");
			AppConfig.getInstance().putString(AppConfig.adIdKey, id);
			// The shown counter for this id is not touched here, so saving the same id again keeps
			// its count.
			if (!id.equals("")) {
						AppConfig.getInstance().putString( AppConfig.adMessageKeyPrefix + id, adMessage);
						AppConfig.getInstance().putString( AppConfig.adUrlKeyPrefix + id, adUrl);
						AppConfig.getInstance().putLong( AppConfig.adShowTimeKeyPrefix + id, showAdTimes);
			}
			
		} catch (Exception ex) {
			
		}
	}

	public static boolean showAdDialog(Activity activity) {
		try { 
			
			String id = AppConfig.getInstance().getCachedString(AppConfig.adIdKey);
			if (id.equals("")) return false;
			
			long currentShowTimes = AppConfig.getInstance()
					.getCachedLong(AppConfig.adCurrentShowTimeKeyPrefix + id);
			if (currentShowTimes < 0) currentShowTimes = 0;
			
			long maxShowTimes = AppConfig.getInstance()
					.getCachedLong( AppConfig.adShowTimeKeyPrefix + id);
			
			Log.e("Log Ad", "Ad message:" + currentShowTimes + " " + maxShowTimes);
			
			boolean adClicked = AppConfig.getInstance().getCachedBoolean( AppConfig.adClickedKeyPrefix + id);
			if (adClicked)
				return false;
			
			// Example: ShowTimes 3 shows the dialog while the stored count is 0, 1 and 2; the
			// fourth call finds 3 and returns false.
			if (currentShowTimes < maxShowTimes) {
				
				AppConfig.getInstance()
						.putLong( AppConfig.adCurrentShowTimeKeyPrefix + id,
								currentShowTimes + 1);
				String adMessage = AppConfig.getInstance().getCachedString(
						AppConfig.adMessageKeyPrefix + id);
				String adUrl = AppConfig.getInstance().getCachedString( AppConfig.adUrlKeyPrefix + id);

				Dialog dialog = new Dialog(activity);
				dialog.setCanceledOnTouchOutside(false);
				dialog.setTitle("Giới thiệu");
				dialog.setContentView(R.layout.check_ad_layout);

				TextView tx = (TextView) dialog.findViewById(R.id.ad_text_message);
				tx.setText(adMessage);
				
				Button okBtn = (Button) dialog.findViewById(R.id.ad_okBtn);
				Button cancelBtn = (Button) dialog.findViewById(R.id.ad_cancelBtn);
				okBtn.setOnClickListener(new AdOkClickListener(id, activity, adUrl, dialog));
				cancelBtn.setOnClickListener(new AdCancelClickListener(dialog));
				dialog.show();
				return true;
			}
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return false;
	}

	
	
}
