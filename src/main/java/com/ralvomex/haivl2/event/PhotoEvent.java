package com.ralvomex.haivl2.event;

import bean.ImageInfo;

import customview.LikeButton;

/**
 * Event posted on the app event bus for one photo. `type` tells receivers what happened: 1 page
 * shown, 2 like, 3 video, 4 comment, 5 share, 6 open photo, 7 save, 8 more videos.
 */
public class PhotoEvent {
    public ImageInfo imageInfo;
    public int type;
    public LikeButton likeButton;

    public PhotoEvent(ImageInfo imageInfo, int type) {
        this.imageInfo = imageInfo;
        this.type = type;
    }

    /**
     * Returns this so the like button can be attached when the event is built. Only the like event
     * (type 2) carries one.
     */
    public PhotoEvent setLikeButton(LikeButton likeButton) {
        this.likeButton = likeButton;
        return this;
    }
}
