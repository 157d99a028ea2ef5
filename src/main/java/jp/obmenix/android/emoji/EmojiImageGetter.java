package jp.obmenix.android.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

/**
 * 絵文字の画像: each img tag's src names a drawable, shown at the height of the view's text.
 */
public class EmojiImageGetter implements Html.ImageGetter {

	private final TextView view;

	public EmojiImageGetter(TextView view) {
		this.view = view;
	}

	/**
	 * An unknown name gives null, which Html shows as a placeholder box.
	 */
	@Override
	public Drawable getDrawable(String source) {
		Context context = view.getContext();
		int id = context.getResources().getIdentifier(source, "drawable", context.getPackageName());
		if (id == 0) {
			return null;
		}
		Drawable drawable = context.getResources().getDrawable(id);
		int size = (int) view.getTextSize();
		drawable.setBounds(0, 0, size, size);
		return drawable;
	}
}
