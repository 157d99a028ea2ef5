/*
 * TextView that handles taps on ClickableSpan links itself. When linkClickEnabled is set, a down
 * event selects the link under the finger and an up event fires its onClick. When it is not set,
 * every touch is consumed and nothing happens.
 */
package customview;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkifiedTextView extends TextView {
    /**
     * Java's default of false leaves links inert until a caller enables them.
     */
    public boolean linkClickEnabled;

    public LinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!linkClickEnabled)
            return true;
        boolean res = false;
        if (getText() instanceof Spanned) {
            Spannable buffer = new SpannableString(getText());
            int action = event.getAction();

            if (action == MotionEvent.ACTION_UP
                    || action == MotionEvent.ACTION_DOWN) {

                int x = (int) event.getX();
                int y = (int) event.getY();

                // Turns view coordinates into layout coordinates by removing padding and adding
                // scroll. Example: touch y=50, top padding 10, scroll 20 gives layout y=60.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();

                x += getScrollX();
                y += getScrollY();

                Layout layout = getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Empty range at the touched character finds the spans covering it; only the first
                // is used.
                ClickableSpan[] link = buffer.getSpans(off, off,
                        ClickableSpan.class);
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(this);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer,
                                buffer.getSpanStart(link[0]),
                                buffer.getSpanEnd(link[0]));
                    }
                    // True only when a down or up hit a link; misses, moves and cancels return
                    // false.
                    res = true;
                }
            }
        }
        return res;

    }
}
