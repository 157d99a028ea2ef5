package com.ralvomex.haivl2.fragment;

import android.view.View;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.event.PhotoEvent;

/**
 * Posts type 5 only when a photo is set, so a tap before the first page is selected does nothing.
 */
class ShareClickListener implements View.OnClickListener {
    final PhotoViewPager pager;

    ShareClickListener(PhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        if (pager.imageInfo != null) {
            HaivlApp.getEventBus().post(new PhotoEvent(pager.imageInfo, 5));
        }
    }
}
