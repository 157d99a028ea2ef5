/*
 * Process-wide singleton holding two ReadStores, one of feed ids and one of channel ids. Marking
 * an id read in one store removes it from the other. Every query and change goes through
 * getFeedStore or getChannelStore, which create the store on first use and load it from
 * SharedPreferences if it is not yet loaded, so callers pass a Context but need no separate load
 * step. saveStores writes back only stores that were loaded.
 */
package com.ralvomex.haivl2.photo.read;

import android.content.Context;

public class ReadStateManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static ReadStateManager instance = new ReadStateManager();

    public static ReadStateManager getInstance() {
        return instance;
    }

    private ChannelReadStore channelStore;
    private FeedReadStore feedStore;

    /**
     * Example: with "42" in the channel store, this call puts "42" at the front of the feed store
     * and removes it from the channel store.
     */
    public void markFeedRead(Context ctx, String id) {
        FeedReadStore fStore = getFeedStore(ctx);
        fStore.add(id);

        ChannelReadStore cStore = getChannelStore(ctx);
        cStore.remove(id);
    }

    public void unmarkFeedRead(Context ctx, String id) {
        FeedReadStore fStore = getFeedStore(ctx);
        fStore.remove(id);
    }

    public void markChannelRead(Context ctx, String id) {
        FeedReadStore fStore = getFeedStore(ctx);        
        fStore.remove(id);

        ChannelReadStore cStore = getChannelStore(ctx);
        cStore.add(id);
    }
    
    public void unmarkChannelRead(Context ctx, String id) {
    	ChannelReadStore cStore = getChannelStore(ctx);
    	cStore.remove(id);
    }

    public boolean isFeedRead(Context ctx, String id) {
        FeedReadStore fStore = getFeedStore(ctx);
        return fStore.contains(id);
    }

    public boolean isChannelRead(Context ctx, String id) {
        ChannelReadStore cStore = getChannelStore(ctx);
        return cStore.contains(id);
    }

    /**
     * Loads only once. After load the list is non-null, so later calls skip loading, even when the
     * saved JSON failed to parse and the list is empty.
     */
    public FeedReadStore getFeedStore(Context ctx) {
        if (feedStore == null) {
            feedStore = new FeedReadStore(this);
        }

        if (! feedStore.isLoaded()) {
            feedStore.load(ctx);
        }

        return feedStore;
    }

    public ChannelReadStore getChannelStore(Context ctx) {
        if (channelStore == null) {
            channelStore = new ChannelReadStore(this);
        }

        if (! channelStore.isLoaded()) {
            channelStore.load(ctx);
        }

        return channelStore;
    }    

    public void loadStores(Context ctx) {
        getFeedStore(ctx);
        getChannelStore(ctx);
    }

    /**
     * Stores never touched stay null or unloaded and are skipped, so an unread empty list never
     * overwrites saved data.
     */
    public void saveStores(Context ctx) {
        if (feedStore != null && feedStore.isLoaded()) {
            feedStore.save(ctx);
        }
        
        if (channelStore != null && channelStore.isLoaded()) {
            channelStore.save(ctx);
        }
    }
}
