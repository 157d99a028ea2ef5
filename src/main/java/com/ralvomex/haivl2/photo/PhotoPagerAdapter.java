/*
 * Supplies full-screen photo pages to the view pager from the photo controller and handles loading
 * and freeing them. Created pages are kept in views by position. showPage frees the previously
 * shown page and loads the newly shown one when it is new or has failed. destroyItem and
 * releaseAllViews free pages and drop them from the map. As the controller's callback, the adapter
 * refreshes on load completion, restarts the photo list through MainActivity on reset, and sends
 * errors to that activity.
 */
package com.ralvomex.haivl2.photo;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ralvomex.haivl2.MainActivity;

import customview.PhotoPageView;
import customview.ViewControlListener;

public class PhotoPagerAdapter extends PagerAdapter implements
        PhotoListListener {

    private PhotoController controller;

    public ViewPager viewPager;

    /**
     * -1 means no page has been shown, so showPage has nothing to free.
     */
    public int currentPosition = -1;

    /**
     * Live pages keyed by pager position; instantiateItem fills it, and destroyItem and
     * releaseAllViews empty it.
     */
    SparseArray<View> views = new SparseArray<View>();

    public Context context;

    private ViewControlListener listener;

    public PhotoPagerAdapter(Context context, ViewControlListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Frees a page only when it is loaded (state 2) and sets it back to state 0 so showPage loads
     * it again; negative or unknown indices are ignored, and exceptions are caught and dropped.
     */
    private void releaseItem(int index) {
        try {
            if (index >= 0) {
                PhotoPageView item = (PhotoPageView) views.get(index);
                if (item != null) {
                    // State 2: loaded, state 0: initial
                    if (item.getState() == 2) {
                        item.release();
                        item.setState(0);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public void showPage(int index) {

        try {
            // The previous current page is freed before the new page is loaded.
            if (currentPosition >= 0) {
                releaseItem(currentPosition);
            }
            PhotoPageView item = (PhotoPageView) views.get(index);
            if (item != null) {
                int state = item.getState();
                // State 0: initial, state -1: failed
                if (state == 0
                        || state == -1) {
                    if (state == -1) {
                        // Free neighbouring pages before retrying a failed page
                        releaseItem(index - 1);
                        releaseItem(index + 1);
                    }
                    item.load();
                }
            }
        } catch (Exception e) {
        }
        // Set even if no page exists at index or loading throws, so the next call frees this
        // index.
        currentPosition = index;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view itself, because instantiateItem returns the view.
        PhotoPageView view = (PhotoPageView) object;
        //Release resource
        view.release();
        views.remove(position);
        container.removeView(view);
    }

    @Override
    public void onReset() {
        // Forgets the current page, so the next showPage frees nothing.
        currentPosition = -1;
        listener.onLoadResult(false);
        ((MainActivity) context).refreshPhotoList();
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onLoadComplete() {
        notifyDataSetChanged();
        listener.onLoadResult(true);
        // When no photos are left, all cached pages are freed.
        if (this.getCount() <= 0) {
            this.releaseAllViews();
        }
    }

    @Override
    public void onLoadFailed() {
        ((MainActivity) context).onError();
    }

    public void releaseAllViews() {
        for (int i = 0; i < views.size(); i++) {
            if (views.valueAt(i) != null) {
            PhotoPageView v = (PhotoPageView) views.valueAt(i);
            v.release();
            }
        }
        views.clear();
    }

    @Override
    public int getCount() {
        if (controller != null)
            return controller.getPhotoCount();
        else
            return 0;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int index) {
        // Each page gets the controller's image cache, its photo and position, and the tap
        // listener, then starts in state 0 and loads at once.
        PhotoPageView view = null;
        try {
            view = new PhotoPageView(context);
            view.imageCache = controller.getImageCache();
            view.setImageInfo(controller.getPhoto(index));

            view.index = index;

            view.setTouchListener(listener);
            view.setState(0);
            // Added as child 0; isViewFromObject compares by identity, so the returned page serves
            // as both key and view.
            container.addView(view, 0);
            //Init photopage view
            view.load();
            controller.onScroll(index, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
            // Stored only after every earlier step succeeds; if one throws, the page is not stored
            // and the method returns whatever was built, or null.
            views.put(index, view);
        } catch (Exception e) {
        }
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Unlike the list adapter, this does not call notifyDataSetChanged.
     */
    public void setPhotoController(PhotoController controller) {
        this.controller = controller;
        if (controller != null)
            controller.viewCallback = this;
    }

    public void requestEnd() {
        // In ViewWrapper this hides the controls, or on the first page schedules an auto-hide.
        listener.onReachEnd();
    }

    @Override
    public Parcelable saveState() {
        // Returning null gives the framework no pager state to restore.
        return null;
    }

}
