/*
 * ReadStore of channel ids, persisted under the "CHAN_DATA" preferences name and created by
 * ReadStateManager.
 */
package com.ralvomex.haivl2.photo.read;

public class ChannelReadStore extends ReadStore{
    final ReadStateManager owner;

    public ChannelReadStore(ReadStateManager owner) {
        super("CHAN_DATA");
        this.owner = owner;
    }
}
