package app.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Both answers stop the prompt for good; "Đánh giá" also opens the app's store page.
 */
class RateClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;

    RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .putBoolean("dontshowagain", true).commit();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
            } catch (ActivityNotFoundException ex) {
            }
        }
    }
}
