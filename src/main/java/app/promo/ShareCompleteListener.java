/*
 * Turns the Facebook feed dialog's outcome into a short toast. A result with a post_id counts as
 * shared. A result without one, or a cancel exception, counts as not shared. Any other error shows
 * a general error message.
 */
package app.promo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog;

class ShareCompleteListener implements
		WebDialog.OnCompleteListener {
	private final Activity activity;

	ShareCompleteListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onComplete(Bundle values, FacebookException error) {
		if (error == null) {
			final String postId = values.getString("post_id");
			if (postId != null) { 
				Toast.makeText(activity, "Đã chia sẻ", Toast.LENGTH_SHORT).show();
			} else {
				// Only the success toast uses the activity itself; the others use the application
				// context.
				Toast.makeText(activity.getApplicationContext(), "Không chia sẻ",
						Toast.LENGTH_SHORT).show();
			}
		} else if (error instanceof FacebookOperationCanceledException) {
			Toast.makeText(activity.getApplicationContext(), "Không chia sẻ",
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.getApplicationContext(), "Có lỗi xảy ra",
					Toast.LENGTH_SHORT).show();
		}
	}
}
