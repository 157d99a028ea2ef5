/*
 * Like callback that toggles the like state of the holder's current image and passes the like
 * button along with it.
 */
package user.photos;

import android.view.View;

import customview.LikeActionListener;

import app.promo.PhotoUtils;

class LikeClickListener implements LikeActionListener {
    final PhotoViewHolder holder;
    private final View rootView;

    LikeClickListener(PhotoViewHolder holder,View view){
        this.holder = holder;
        this.rootView = view;
    }
    @Override
    public void onLikeAction() {
        // The context comes from the row view captured at construction.
        PhotoUtils.toggleLike(rootView.getContext(),holder.imageInfo,holder.likeButton);
    }
}
