/*
 * ReadStore of viewed photo ids under "READ_PHOTOS_DATA"; its tracker raises the cap to 2000.
 */
package com.ralvomex.haivl2.photo.read;

public class PhotoReadStore extends ReadStore {
    final ReadStateTracker owner;

    public PhotoReadStore(ReadStateTracker owner) {
        super("READ_PHOTOS_DATA");
        this.owner = owner;
    }
}
