/*
 * Thumbnail click handler that opens the holder's currently bound image, using the context of the
 * row view captured at construction.
 */
package user.photos;

import android.view.View;

import app.promo.PhotoUtils;

class ThumbClickListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    private final View rootView;

    ThumbClickListener(PhotoViewHolder holder,View view){
        this.holder = holder;
        this.rootView = view;
    }

    @Override
    public void onClick(View v) {
        PhotoUtils.openPhoto(rootView.getContext(), holder.imageInfo);
    }
}
