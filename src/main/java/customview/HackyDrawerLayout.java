/*
 * Wraps the support-library drawer so that an exception thrown while intercepting touches or
 * measuring is printed instead of propagating. It also makes the back key close every open drawer
 * before normal key handling runs.
 */
package customview;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * DrawerLayout that swallows exceptions thrown while intercepting touch events or measuring.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("HaivlLogTag", "Key: " + keyCode);
        // Back closes all drawers but still falls through to super, so the key is not consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            closeDrawers();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
