package customview;

import android.view.animation.Animation;

/**
 * Clears the finished fade so a later slide starts from the box's own place.
 */
class NotiFadeInListener implements Animation.AnimationListener {
    final NotiBox owner;

    NotiFadeInListener(NotiBox owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
