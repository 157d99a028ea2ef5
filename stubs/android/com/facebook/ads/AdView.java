// Stand-in for Facebook's ad SDK banner AdView: a plain view sized to its AdSize in dp which,
// once loaded, shows a solid grey-blue box with the text "Ad" and the placement id.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

	private final String placementId;
	private final AdSize adSize;
	private final TextView label;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		this.placementId = placementId;
		this.adSize = adSize;
		label = new TextView(context);
		label.setBackgroundColor(0xFF546E7A);
		label.setTextColor(Color.WHITE);
		label.setGravity(Gravity.CENTER);
		label.setSingleLine(true);
		label.setEllipsize(TextUtils.TruncateAt.END);
		label.setVisibility(INVISIBLE);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the label at once, with no request and no callback, while the SDK's loadAd fetches an
	 * ad over the network and reports the result later.
	 */
	public void loadAd() {
		label.setText(placementId == null || placementId.length() == 0
				? "Ad" : "Ad " + placementId);
		label.setVisibility(VISIBLE);
	}

	public void destroy() {
		label.setVisibility(INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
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
