// Stand-in for Facebook's ad SDK InterstitialAd: loading always succeeds (onAdLoaded is posted to
// the main looper); show() puts up a plain full-screen dialog with the text "Ad" and a "Close"
// button (android.R.id.closeButton); closing it makes the ad not loaded and calls
// onInterstitialDismissed.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class InterstitialAd implements Ad {

	private final Context context;
	private final String placementId;
	private InterstitialAdListener listener;
	private boolean loaded;
	private Dialog dialog;

	public InterstitialAd(Context context, String placementId) {
		this.context = context;
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		Log.d("InterstitialAd", "load " + placementId);
		loaded = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (loaded && listener != null) {
					listener.onAdLoaded(InterstitialAd.this);
				}
			}
		});
	}

	public boolean isAdLoaded() {
		return loaded;
	}

	public void show() {
		if (!loaded || dialog != null) {
			return;
		}
		dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setBackgroundColor(0xFF546E7A);
		TextView text = new TextView(context);
		text.setText("Ad");
		text.setTextColor(Color.WHITE);
		text.setTextSize(32);
		root.addView(text);
		Button close = new Button(context);
		close.setId(android.R.id.closeButton);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
			}
		});
		root.addView(close);
		dialog.setContentView(root);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				close();
			}
		});
		dialog.show();
		if (listener != null) {
			listener.onInterstitialDisplayed(this);
		}
	}

	public void destroy() {
		loaded = false;
		listener = null;
		if (dialog != null) {
			Dialog d = dialog;
			dialog = null;
			d.dismiss();
		}
	}

	private void close() {
		if (dialog == null) {
			return;
		}
		Dialog d = dialog;
		dialog = null;
		d.dismiss();
		loaded = false;
		if (listener != null) {
			listener.onInterstitialDismissed(this);
		}
	}
}
