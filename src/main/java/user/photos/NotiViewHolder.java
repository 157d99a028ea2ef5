/*
 * Fills a notification row from a UserEntry. The HTML message has its relative links made absolute
 * and is then rendered. Every link span is then swapped for a bold, non-underlined one, and link
 * color follows the entry's clickable flag.
 */
package user.photos;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.ralvomex.haivl2.R;

import customview.LinkifiedTextView;

import user.UserEntry;

public class NotiViewHolder {

	public LinkifiedTextView contentView;
	public TextView titleView;
	private UserEntry notification;

	public NotiViewHolder(View view) {
		contentView = (LinkifiedTextView) view.findViewById(R.id.textView1);
		titleView = (TextView) view.findViewById(R.id.textView2);
	}

	/**
	 * The first pass turns single-quoted root-relative hrefs, with or without one space after the
	 * slash, into absolute site URLs. The last pass drops a space right after a double-quoted
	 * href's opening quote.
	 */
	private String absolutizeLinks(String raw) {
		return raw.replaceAll("href='/ ?", "href='http://www.xem.vn/")
				.replaceAll("href='/ ", "href='/")
				.replaceAll("href=\" ", "href=\"");
	}

	/**
	 * Reads the view's current text, so it must run after setText. Each URLSpan is replaced by a
	 * URLSpanNoUnderline over the same start and end range, and then the copy is set back.
	 */
	public void stripUnderlines(TextView textView) {
		Spannable s = new SpannableString(textView.getText());
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span : spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(this, span.getURL());
			s.setSpan(span, start, end, 0);
		}
		textView.setText(s);
	}

	public void bind(UserEntry notification, Context context) {
		this.notification = notification;

		contentView.setText(Html.fromHtml(absolutizeLinks(notification.message)));
		stripUnderlines(contentView);

		// Link color and clickability depend on the notification state
		if (notification.linkClickable) {
			contentView.linkClickEnabled = true;
			contentView.setLinkTextColor(context.getResources().getColor(
					R.color.holo));
		} else {
			contentView.linkClickEnabled = false;
			contentView.setLinkTextColor(context.getResources().getColor(
					R.color.black));
		}

		// The creation time is shown as given, without formatting.
		titleView.setText(notification.createdAt);
	}
}
