/*
 * WebView that, on each touch event, tells its ancestors they may still intercept touches, then
 * handles the event as usual.
 */
package customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class TouchWebView extends WebView {

    public TouchWebView(Context context) {
        super(context);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Clearing the disallow flag on every event lets an enclosing scrolling parent take over a
     * gesture the page started.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Do not request our parent to disallow on intercept touch event
        this.requestDisallowInterceptTouchEvent(false);

        // Call super
        return super.onTouchEvent(ev);
    }
}
