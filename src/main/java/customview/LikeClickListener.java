package customview;

import android.view.View;

/**
 * Passes a tap on any part of the LikeButton to its listener, if one is set.
 */
class LikeClickListener implements View.OnClickListener {
    final LikeButton owner;

    LikeClickListener(LikeButton owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.likeListener != null) {
            owner.likeListener.onLikeAction();
        }
    }
}
