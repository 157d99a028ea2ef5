/*
 * Turns a tap on the comment button into a type 4 PhotoEvent for the pager's current imageInfo,
 * which is read at tap time.
 */
package com.ralvomex.haivl2.fragment;

import android.view.View;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.event.PhotoEvent;

class CommentClickListener implements View.OnClickListener {
    final PhotoViewPager pager;

    CommentClickListener(PhotoViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onClick(View v) {
        HaivlApp.getEventBus().post(new PhotoEvent(pager.imageInfo, 4));
    }
}
