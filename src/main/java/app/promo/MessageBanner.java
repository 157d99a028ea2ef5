/*
 * Shows short messages in a colored strip laid over the activity's action bar. The strip slides
 * down and fades in, and is hidden after a set number of seconds. The constructor looks up the
 * action bar container and, if it finds one, builds the strip, its text view, both animators and
 * the delayed hide task. Without a container, every message falls back to a Toast. The visible
 * flag keeps showMessage and hide from replaying an animation that is already in effect.
 */
package app.promo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvomex.haivl2.R;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class MessageBanner {
	
	private Activity activity;
	private TextView messageText;
	private FrameLayout bannerLayout;	
	private AnimatorSet showAnimator;
	private AnimatorSet hideAnimator;
	private Runnable hideRunnable;
	private boolean visible = false;
	private boolean hasActionBar;

	public MessageBanner(Activity activity) {
		this.activity = activity;
		FrameLayout container = null;
		int containerId = 0;
		View mainView = activity.getWindow().getDecorView();
		// Before Honeycomb the container id comes from the app's own resources under the abs__
		// name; later versions use the platform's id.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			containerId = activity.getResources().getIdentifier("abs__action_bar_container", "id", activity.getPackageName()); 
		} else {
			containerId = activity.getResources().getIdentifier("action_bar_container", "id", "android");
		}			
		// Any failure in the decor-view lookup falls back to asking the activity, and a second
		// failure leaves container null.
		try {
			container = (FrameLayout) mainView.findViewById(containerId);
			if (container == null)
				container =  (FrameLayout) activity.findViewById(containerId);
		} catch (Exception ex) {
			try {
				container =  (FrameLayout) activity.findViewById(containerId);
			} catch (Exception ex2) {
				container = null;
			}
		}
		
		// Without a container the strip, text view and animators stay null, and hide does nothing
		// because visible never becomes true.
		if (container == null) {
			hasActionBar = false;
		} else {
			// The 50 dp default applies only when the theme has no actionBarSize, so the strip
			// matches the action bar's height.
			int height = 50;
			hasActionBar = true;
			
			
			TypedValue tv = new TypedValue();			
			height = AppUtils.dpToPx(activity, height);
			try {
				if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
					height = TypedValue.complexToDimensionPixelSize(tv.data,
							activity.getResources().getDisplayMetrics());
					
				}
			} catch (Exception ex) {
				System.out.println("Error trying to get Action Bar Height " + ex.getMessage());
			}


			bannerLayout = new FrameLayout(activity);
			bannerLayout.setBackgroundColor(activity.getResources().getColor(android.R.color.holo_blue_light));
			bannerLayout.setVisibility(View.INVISIBLE);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT, height, Gravity.TOP | Gravity.LEFT);
	
			messageText = new TextView(activity);
			messageText.setText("Hello");
			messageText.setTextColor(Color.parseColor("#000000"));
			FrameLayout.LayoutParams txLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);		
			messageText.setLayoutParams(txLayoutParams);
			bannerLayout.addView(messageText);
			
			showAnimator = new AnimatorSet();	
			ObjectAnimator fadeIn = ObjectAnimator.ofFloat(bannerLayout, "alpha", 0f, 1f);
			// Slides from one full strip height above its place down to its place, together with
			// the fade, over 250 ms.
			ObjectAnimator moveTo = ObjectAnimator.ofFloat(bannerLayout, "translationY", -height, 0);
			moveTo.setInterpolator(new AccelerateDecelerateInterpolator());
			showAnimator.playTogether(moveTo, fadeIn);
			showAnimator.setDuration(250);

			hideAnimator = new AnimatorSet();
			ObjectAnimator fadeOut = ObjectAnimator.ofFloat(bannerLayout, "alpha", 1f, 0f);
			ObjectAnimator moveAway = ObjectAnimator.ofFloat(bannerLayout, "translationY", 0, -height);
			fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
			hideAnimator.playTogether(moveAway, fadeOut);
			hideAnimator.setDuration(250);
			
			hideRunnable = new HideRunnable(this);		
			// Added last, so the strip starts INVISIBLE at the top of the container and is drawn
			// over the action bar's own views.
			container.addView(bannerLayout, layoutParams);			
			
		}
	}
	
	public void hide() {
		if (visible) {
			hideAnimator.start();
			visible = false;
			bannerLayout.setVisibility(View.INVISIBLE);
		}
		
	}
	
	/**
	 * text replaces the current message, and duration is in seconds. type picks the background
	 * color; type 0 or an unknown type keeps the color set last, which is the starting blue or an
	 * earlier message's color.
	 */
	public void showMessage(String text, int duration, int type) {
		if (hasActionBar) {
			messageText.setText(text);
			
			switch (type) {
			case 0:
				break;
			case 1:
				bannerLayout.setBackgroundColor(activity.getResources().getColor(R.color.msg_alert));
				break;
			case 2:
				bannerLayout.setBackgroundColor(activity.getResources().getColor(R.color.msg_info));
				break;
			case 3:
				bannerLayout.setBackgroundColor(activity.getResources().getColor(R.color.msg_cornfirm));
				break;
			default:
				break;
			}
			
			// Showing while already visible only swaps text and color and restarts the hide timer,
			// without replaying the animation.
			if(!visible) {
				bannerLayout.setVisibility(View.VISIBLE);
				showAnimator.start(); 
				visible = true;
			}
			
			// A zero or negative duration keeps the banner up until hide() is called. An earlier
			// message's pending hide is dropped.
			bannerLayout.removeCallbacks(hideRunnable);
			if (duration > 0) {
				// Example: duration 3 posts the hide task 3000 ms ahead.
				bannerLayout.postDelayed(hideRunnable, duration * 1000);
			}
			

			}
		else {
			// A Toast is short (2 s) or long (3.5 s): longer than 2 s asks for the long one.
			Toast.makeText(activity, text, duration > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
					.show();
		}		
	}

}
