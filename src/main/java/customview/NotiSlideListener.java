/*
 * Finishes a slide of the NotiBox by fixing its layout. The creator passes the top margin at the
 * start and the distance moved, and onAnimationEnd applies their sum as the new top margin.
 */
package customview;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

/**
 * Moves the box's top margin to where the slide ended, once the animation is over.
 */
class NotiSlideListener implements Animation.AnimationListener {
    final NotiBox owner;
    private final int startTopMargin;
    private final int yDistance;

    NotiSlideListener(NotiBox owner, int startTopMargin, int yDistance) {
        this.owner = owner;
        this.startTopMargin = startTopMargin;
        this.yDistance = yDistance;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared before the margin changes, so the box is not drawn with both
        // the slide offset and the new margin.
        owner.clearAnimation();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) owner.getLayoutParams();
        // For example, a start margin of 40 and a distance of -40 leave the box's top at 0.
        params.topMargin = startTopMargin + yDistance;
        owner.setLayoutParams(params);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
