/*
 * Link span that keeps the normal link drawing but turns off the underline and draws simulated
 * bold text.
 */
package user.photos;

import android.text.TextPaint;
import android.text.style.URLSpan;

class URLSpanNoUnderline extends URLSpan {

	final NotiViewHolder holder;

	public URLSpanNoUnderline(NotiViewHolder holder, String url) {
		super(url);
		this.holder = holder;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Super sets the link color and underline first, so these two calls must follow it to
		// override.
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
		ds.setFakeBoldText(true);
	}
}
