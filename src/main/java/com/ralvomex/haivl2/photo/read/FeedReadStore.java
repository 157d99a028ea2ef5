/*
 * ReadStore of feed ids, persisted under the "HAY_DATA" preferences name and created by
 * ReadStateManager.
 */
package com.ralvomex.haivl2.photo.read;

public class FeedReadStore extends ReadStore{
    final ReadStateManager owner;

    public FeedReadStore(ReadStateManager owner) {
        super("HAY_DATA");
        this.owner = owner;
    }
}
