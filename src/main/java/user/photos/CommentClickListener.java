/*
 * Click handler that opens the comments for whichever image the holder is currently bound to.
 */
package user.photos;

import android.view.View;

import app.promo.PhotoUtils;

class CommentClickListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    CommentClickListener(PhotoViewHolder holder){
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // imageInfo is read at click time, not at construction.
        PhotoUtils.openComments(v.getContext(), holder.imageInfo);
    }
}
