/*
 * Turns a tap on the save button into a type 7 PhotoEvent. It first re-reads the photo at
 * currentIndex from the shared controller into the pager's imageInfo. Any exception is dropped, so
 * the tap then does nothing.
 */
package com.ralvomex.haivl2.fragment;

import android.view.View;

import app.prefs.AppConfig;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.event.PhotoEvent;

class SaveClickListener implements View.OnClickListener {
    final PhotoViewPager pager;

    SaveClickListener(PhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        try {
            pager.imageInfo = AppConfig.getInstance().photoController.getPhoto(pager.currentIndex);
            HaivlApp.getEventBus().post(new PhotoEvent(pager.imageInfo, 7));
        } catch (Exception e) {
        }
    }
}
