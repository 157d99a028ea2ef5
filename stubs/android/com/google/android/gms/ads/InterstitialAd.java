// Stand-in for AdMob's InterstitialAd: loading always succeeds at once; show() puts up a plain
// full-screen dialog with the text "Ad" and a "Close" button (android.R.id.closeButton); closing
// it makes the ad not loaded and calls AdListener.onAdClosed().
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;
	private Dialog dialog;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		Log.d("InterstitialAd", "load " + adUnitId);
		loaded = true;
	}

	public boolean isLoaded() {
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
			listener.onAdClosed();
		}
	}
}
