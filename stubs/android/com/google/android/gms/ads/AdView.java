// Stand-in for AdMob's banner AdView: a plain view sized to its AdSize in dp which, once loaded,
// shows a solid grey-blue box with the text "Ad" and the ad unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {

	private final TextView label;
	private AdSize adSize;
	private String adUnitId;

	public AdView(Context context) {
		super(context);
		label = new TextView(context);
		label.setBackgroundColor(0xFF546E7A);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setSingleLine(true);
		label.setEllipsize(TextUtils.TruncateAt.END);
		label.setVisibility(INVISIBLE);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		label.setText(adUnitId == null || adUnitId.length() == 0 ? "Ad" : "Ad " + adUnitId);
		label.setVisibility(VISIBLE);
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
		label.setVisibility(INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == null) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		float density = getResources().getDisplayMetrics().density;
		int width;
		if (adSize.width >= 0) {
			width = Math.round(adSize.width * density);
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
				width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
			}
		} else if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = getResources().getDisplayMetrics().widthPixels;
		} else {
			width = MeasureSpec.getSize(widthMeasureSpec);
		}
		int height = Math.round(adSize.height * density);
		super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}
}
