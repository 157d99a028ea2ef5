package jp.obmenix.android.emoji;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 絵文字を表示できるTextView
 */
public class EmojiTextView extends TextView {

	Context context;
	/**
	 * This is created in the field initializer, so it is ready whichever constructor runs.
	 */
	private Html.ImageGetter imageGetter = new EmojiImageGetter(this);

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public EmojiTextView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * HTML形式のテキストに変換して表示します
	 * 
	 * @param html
	 *            HTMLの文字列もしくは絵文字置換前の文字列
	 * @param isHtml
	 *            絵文字をHTMLに置換しないならtrue
	 */
	public void setHtmlText(String html, boolean isHtml) {
		try {
			// Conversion runs only when isHtml is false. True means the text is already
			// HTML.
			if (!isHtml) {
				html = EmojiConverter.convertEmoticonsToHtml(html);
			}
			setText(Html.fromHtml(html, imageGetter, null));
		} catch (Exception e) {
			// html may already hold the converted markup here, if only fromHtml threw.
			setText(html);
		}
	}
}
