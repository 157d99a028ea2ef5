package com.ralvomex.haivl2.event;

/**
 * Holds the share text together with its selected and liked flags.
 */
public class ShareData {
    public String text;
    public boolean selected;
    public boolean liked;

    public ShareData(String text, boolean selected, boolean liked) {
        this.text = text;
        this.selected = selected;
        this.liked = liked;
    }
}
