/*
 * Shows a ViewPager of photos with an action bar (comment count, like, share, save, more videos)
 * and a vote view. It keeps imageInfo and currentIndex matched to the selected page. Selecting a
 * page reads that photo from the shared photo controller in AppConfig, binds the like button and
 * vote view, switches the buttons between photo and video modes, and posts a type 1 PhotoEvent.
 * Each button tap goes to a small listener class that holds this pager and reads imageInfo or
 * currentIndex from it. setPhotoController uses the adapter directly, so setAdapter must be called
 * first.
 */
package com.ralvomex.haivl2.fragment;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import bean.ImageInfo;

import app.prefs.AppConfig;
import app.promo.EventLogger;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.R;
import com.ralvomex.haivl2.event.PhotoEvent;
import com.ralvomex.haivl2.photo.PhotoController;
import com.ralvomex.haivl2.photo.PhotoPagerAdapter;

import customview.LikeActionListener;
import customview.LikeButton;
import customview.vote.VoteView;

public class PhotoViewPager extends LinearLayout implements ViewPager.OnPageChangeListener, LikeActionListener {

    private ViewPager viewPager;
    public Button commentButton;
    public LikeButton likeButton;
    public ImageButton shareButton;
    public ImageButton saveButton;
    public Button moreVideosButton;
    private PhotoPagerAdapter adapter;
    public ImageInfo imageInfo;
    public int currentIndex;
    private Context mContext;
    public VoteView voteView;

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        inflate(context, R.layout.fragment_view_pagger, this);
        viewPager = (ViewPager) findViewById(R.id.photo_view_pager);
        commentButton = (Button) findViewById(R.id.cmButton);
        likeButton = (LikeButton) findViewById(R.id.like_button_main);
        shareButton = (ImageButton) findViewById(R.id.shareButton);
        saveButton = (ImageButton) findViewById(R.id.saveButton);
        moreVideosButton = (Button) findViewById(R.id.moreVideosButton);
        voteView = (VoteView) findViewById(R.id.vote_view);
        viewPager.setOnPageChangeListener(this);
        currentIndex = 0;
        bindListeners();
    }

    private void bindListeners() {
        // The like button calls back onLikeAction. The other listeners hold this pager and read
        // its public fields when they are tapped.
        likeButton.likeListener = this;
        commentButton.setOnClickListener(new CommentClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        saveButton.setOnClickListener(new SaveClickListener(this));
        moreVideosButton.setOnClickListener(new MoreVideosClickListener(this));
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    public void updateButtons() {
        // For a video, the save button is hidden and the more-videos button is shown only when the
        // cached URL is not null, not empty and not the text "null". For any other media type,
        // more-videos is hidden and save is shown.
        if (imageInfo.mediaType.equals("video")) {
            saveButton.setVisibility(View.GONE);
            String url = AppConfig.getInstance().getCachedString(AppConfig.moreVideosUrlKey);
            if (url == null || url.equals("") || url.equals("null")) {
                moreVideosButton.setVisibility(View.GONE);
            } else {
                moreVideosButton.setVisibility(View.VISIBLE);
            }
        } else {
            moreVideosButton.setVisibility(View.GONE);
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLikeAction() {
        // A like before any page has been selected posts nothing.
        if (imageInfo != null) {
            // Type 2 carries the like button, so the receiver can update that button.
            HaivlApp.getEventBus().post(new PhotoEvent(imageInfo, 2).setLikeButton(likeButton));
        }
    }

    public void refreshFirstPage() {
        try {
            // Rebinds the bar only while page 0 is current. On any other page this does nothing.
            if (currentIndex == 0) {
                onPageSelected(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reset() {
        // Setting the adapter again redraws the pages, and onPageSelected(0) is called directly so
        // currentIndex, imageInfo and the bar all match page 0.
        viewPager.setAdapter(adapter);
        onPageSelected(0);
        EventLogger.logEvent("On reset first pager");
    }

    @Override
    public void onPageSelected(int i) {
        try {
            // currentIndex is updated even when there are no photos. In that case nothing else is
            // bound and imageInfo keeps its previous value.
            currentIndex = i;
            if (AppConfig.getInstance().photoController.getPhotoCount() > 0) {
                adapter.showPage(currentIndex);
                imageInfo = AppConfig.getInstance().photoController.getPhoto(i);
                voteView.setImageInfo(imageInfo);
                if (likeButton != null) {
                    AppConfig.getInstance().likeManager.bindLikeButton(likeButton, imageInfo);
                }
                commentButton.setText(String.valueOf(imageInfo.commentCount));
                updateButtons();
                adapter.requestEnd();
                HaivlApp.getEventBus().post(new PhotoEvent(imageInfo, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    public void setAdapter(PhotoPagerAdapter adapter) {
        this.adapter = adapter;
        // The adapter gets the ViewPager before it is attached.
        adapter.viewPager = viewPager;
        viewPager.setAdapter(adapter);
    }

    public void setCurrentIndex(int index) {
        // When the index differs from the current page, the ViewPager reports the change through
        // onPageSelected, which rebinds the bar.
        viewPager.setCurrentItem(index);
    }

    public void setPhotoController(PhotoController photoController) {
        adapter.setPhotoController(photoController);
        adapter.notifyDataSetChanged();
    }

    public void setVoteViewVisibility(int visibility) {
        voteView.setVisibility(visibility);
    }


}
