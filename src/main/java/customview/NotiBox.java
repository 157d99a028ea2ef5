/*
 * Floating notification badge with an image and a count. setCount fades it in for a positive count
 * and hides it otherwise. slideBy moves it by changing its top margin, animating while visible and
 * setting the margin at once while hidden, but only inside the minMargin to maxMargin window. A
 * tap on either child reaches onClick, which hides the box and notifies clickListener.
 */
package customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.promo.AppUtils;
import app.promo.EventLogger;

import com.ralvomex.haivl2.R;

public class NotiBox extends RelativeLayout {


    ImageView imageView;
    TextView notiText;
    public ItemClickListener clickListener;
    public int minMargin; // minimum top margin to show, in pixel
    public int maxMargin; // maximum top margin to show, in pixel

    public NotiBox(Context context) {
        super(context);
        initView(context);
    }

    public NotiBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NotiBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView (Context context) {
        inflate(context, R.layout.home_notibox_layout, this);
        imageView = (ImageView) findViewById(R.id.imageView);
        notiText = (TextView) findViewById(R.id.txt_noti);

        imageView.setOnClickListener(new NotiImageClickListener(this));
        notiText.setOnClickListener(new NotiTextClickListener(this));

        // The slide window is 5dp to 65dp, converted to pixels for the current screen density.
        minMargin = AppUtils.dpToPx(context, 5.0F);
        maxMargin = AppUtils.dpToPx(context, 65.0F);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        // A 300 ms decelerating fade; NotiFadeInListener receives this box and gets the animation
        // callbacks.
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(new NotiFadeInListener(this));
        startAnimation(fadeIn);
    }

    public void setCount (int count) {
        if (count > 0) {
            // Only a box in INVISIBLE state fades in, so a repeated positive count just updates
            // the text.
            if (getVisibility() == View.INVISIBLE)
                show();
            notiText.setText(String.valueOf(count));
        }
        else {
            // Zero or negative counts hide the box.
            setVisibility(View.INVISIBLE);
        }
    }

    public void slideBy(int yDistance) {
        // The parent must give RelativeLayout parameters, or this cast fails. Example: minMargin
        // 10, maxMargin 130, topMargin 100 and yDistance 40 give 140, above 130, so nothing moves.
        int startTopMargin = ((RelativeLayout.LayoutParams) this.getLayoutParams()).topMargin;
        EventLogger.logEvent("Animation notibox: " + (startTopMargin + yDistance) + " " + minMargin + " " + maxMargin + " " + getVisibility());
        if (startTopMargin + yDistance < minMargin || startTopMargin + yDistance > maxMargin) { // do not slide if exceed this position
            return;
        }
        if (getVisibility() == View.VISIBLE) {
            // The animation only shifts where the box is drawn; the start margin and distance go
            // to NotiSlideListener with its callbacks.
            TranslateAnimation anim = new TranslateAnimation(0, 0, 0, yDistance);
            anim.setDuration(300);
            anim.setAnimationListener(new NotiSlideListener(this, startTopMargin, yDistance));
            this.startAnimation(anim);
        }
        else {
            // While hidden there is nothing to animate, so the margin changes directly.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
            params.topMargin += yDistance;
            EventLogger.logEvent("Animation  position2:" + (startTopMargin + yDistance));

            setLayoutParams(params);
        }
    }

    public void onClick () {
        // Hides first, then notifies; with no listener the tap only hides the box.
        this.setVisibility(INVISIBLE);
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
