package com.ralvomex.haivl2.event;

/**
 * A vote on a photo, posted by the vote view: the photo id, whether it is an up vote ("Hay"), and
 * whether it takes the vote back.
 */
public class ShareData {
    public String photoId;
    public boolean isUpVote;
    public boolean isUnVote;

    public ShareData(String photoId, boolean isUpVote, boolean isUnVote) {
        this.photoId = photoId;
        this.isUpVote = isUpVote;
        this.isUnVote = isUnVote;
    }
}
