/*
 * Feeds the list view with rows built from the photo controller, reusing row views and sizing each
 * row from the best height it knows. getCount and getItem return zero and null while no controller
 * is attached, and ViewWrapper uses that state to turn list mode off. As the controller's
 * callback, the adapter redraws on reset and when a load completes, and it reports the outcome to
 * its listener. It also writes loading and error text into the footer status view. getView expects
 * a controller to be set before any row is drawn.
 */
package com.ralvomex.haivl2.photo;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.widget.AbsListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bean.ImageInfo;

import app.promo.AppUtils;
import app.promo.EventLogger;

import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.R;

import customview.PhotoRowView;
import customview.ViewControlListener;

public class PhotoListAdapter extends BaseAdapter implements PhotoListListener {
    @Override
    public int getCount() {
        if (controller != null) {
            return controller.getPhotoCount();
        }
        Log.e("HaivlLogTag", "Photo Controller null");
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (controller != null) {
            return controller.getPhoto(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays tied to a photo only while the controller keeps
        // its photo order.
        return position;
    }

    /**
     * Extra pixels added to every row height, set in the constructor from cellSizeDp.
     */
    public int itemSpacing;

    /**
     * Density-independent size that becomes itemSpacing; on a screen with density 2.0, 80 dp gives
     * 160 px.
     */
    private static int cellSizeDp = 80;

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        View itemView = convertView;
        PhotoRowView wrapper = null;
        // We need to recycle a view or create a new one

        // First, let's get the photo for this row
        ImageInfo photo = controller.getPhoto(index);

        // Do we need to recycle?
        if (convertView == null) {
            // No row to recycle, inflate one
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent; the PhotoRowView stored in its tag holds the
            // row's state when the row is reused.
            itemView = inflater.inflate(R.layout.photo_row_item_layout_2,
                    null, false);

            wrapper = new PhotoRowView(context, itemView);
            itemView.setTag(wrapper);
        } else {
            // A recycled row carries the PhotoRowView that was set as its tag when the row was
            // first inflated.
            wrapper = (PhotoRowView) convertView.getTag();
        }

        // Release views 
        if (wrapper.imageId != photo.imageId) {
            // A recycled row that showed a different image drops its old content; a row bound to
            // the same image keeps what it has.
            wrapper.imageId = photo.imageId;
            wrapper.release();
        }
        wrapper.index = index;
        //Resolve image height 
        int imageHeight = controller.getHeight(photo.imageId);
        // Height order: the controller's stored height, then the photo's own height, then half the
        // screen width; with neither known on a 720 px wide screen, the image gets 360 px.
        if (imageHeight <= 0) {
            imageHeight = photo.height;
        }
        if (imageHeight <= 0) {
            //If image heigth still 0
            imageHeight = halfScreenWidth;
        }

        // Check if we have a real photo
        if (photo != null) {
            wrapper.setImageInfo(photo);
        }
        if (photo.mediaType.equals("image")) {
            // Row height adds the spacing and the row's extra height to the image height, for
            // example 360 + 160 + extraHeight.
            wrapper.setHeight(imageHeight + itemSpacing + wrapper.extraHeight);
        } else {
            wrapper.setHeight(imageHeight + itemSpacing + wrapper.extraHeight);
        }

        // updateView runs after the image info and height are set, so the row draws with both.
        wrapper.updateView();

        // Reports the bound row to the controller as a fling; the pager makes the same call as a
        // touch scroll.
        controller.onScroll(index, AbsListView.OnScrollListener.SCROLL_STATE_FLING);
        return itemView;
    }


    /**
     * Keeps the controller but does not register as its callback; setPhotoController does that.
     */
    public PhotoListAdapter(PhotoController controller, Context context) {
        super();
        this.controller = controller;
        this.context = context;
        Resources resources = this.context.getResources();
        itemSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                cellSizeDp, resources.getDisplayMetrics());

        // Computed once and used as the last fallback for the row image height.
        halfScreenWidth  = AppUtils.getScreenWidth(context)/2;
    }

    private Context context;

    private PhotoController controller;

    /**
     * Footer text view, set by ViewWrapper after construction; onLoadStart and onLoadFailed write
     * to it without a null check.
     */
    public TextView statusView;

    /**
     * Gets true after a load completes and false after a reset; it may be null.
     */
    public ViewControlListener listener;

    private int halfScreenWidth;

    @Override
    public void onReset() {
        // Redraws from the controller's reset data before reporting false to the listener.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onLoadResult(false);
        }
    }

    @Override
    public void onLoadStart() {
        statusView.setText("Đang tải...");
    }

    @Override
    public void onLoadComplete() {
        notifyDataSetChanged();

        if (listener != null) {
            listener.onLoadResult(true);
        }
    }

    @Override
    public void onLoadFailed() {
        // Logs the failure, passes the error to the hosting activity, then shows the connection
        // error text in the footer; the context must be a MainActivity.
        EventLogger.logEvent("List view: error");
        ((MainActivity) context).onError();
        statusView.setText("Không thể kết nối tới server!");
    }

    /**
     * Registers this adapter as the controller's viewCallback so load events reach it, then
     * redraws; with null the list shows no rows.
     */
    public void setPhotoController(PhotoController controller) {
        this.controller = controller;
        if (controller != null) {
            controller.viewCallback = this;
        }
        notifyDataSetChanged();
    }
}
