/*
 * Tests ReadStateTracker, which queues the ids of viewed photos to report as read, and ReadStore,
 * its size-limited list of ids. The queue is read through getPendingIds as a comma-joined string.
 * Login goes through AppTest against the stub server, and the tracker's state is loaded before any
 * view is recorded.
 */
package com.ralvomex.haivl2.photo.read;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;
import support.Wait;

/**
 * Which viewed photos are queued as read, and what happens to the queue when the server refuses.
 */
public class ReadStateTrackerTest extends AppTest {

    /**
     * Sets only the three fields the tracker checks: the id, whether the photo is new, and which
     * list it came from.
     */
    private static ImageInfo photo(int id, boolean isNew, String tag) {
        ImageInfo info = new ImageInfo();
        info.imageId = id;
        info.isNew = isNew;
        info.listType = tag;
        return info;
    }

    @Test
    public void onlyNewPhotosOfALoggedInUserAreQueuedOnceUnlessSeenInTheUnreadList() throws Exception {
        ReadStateTracker tracker = HaivlApp.getInstance().getReadStateTracker();
        tracker.loadState(RuntimeEnvironment.getApplication());
        tracker.onImageViewed(photo(1, true, "new"));
        // No user is logged in yet, so the view is not queued.
        assertEquals("", tracker.getPendingIds());

        login("fbtoken-user1");
        tracker.onImageViewed(photo(1, true, "new"));
        tracker.onImageViewed(photo(2, false, "new"));
        tracker.onImageViewed(photo(1, true, "new"));
        tracker.onImageViewed(photo(3, true, "unread"));
        tracker.onImageViewed(photo(3, true, "unread"));
        // Photo 1 is queued once even though it was viewed twice, and photo 2 is skipped because
        // it is not new. Photo 3, from the "unread" list, is queued on each view, which gives
        // "1,3,3".
        assertEquals("1,3,3", tracker.getPendingIds());
    }

    @Test
    public void aRefusedSendKeepsTheQueueForTheNextOne() throws Exception {
        ReadStateTracker tracker = HaivlApp.getInstance().getReadStateTracker();
        tracker.loadState(RuntimeEnvironment.getApplication());
        login("fbtoken-user1");
        tracker.onImageViewed(photo(5, true, "new"));
        // An unknown user token makes the server refuse the send.
        HaivlApp.getInstance().getUserManager().getCachedUserInfo().userToken = "expired";
        tracker.sendReadState();
        // Tasks run one at a time, so the refusal has arrived once the next login has.
        login("fbtoken-user1");
        assertEquals("5", tracker.getPendingIds());
        tracker.sendReadState();
        // With a valid token the queue empties, and the wait fails after 20 s if it does not.
        Wait.until(() -> tracker.getPendingIds().isEmpty());
    }

    @Test
    public void aFullStoreKeepsItsNewestIdsAcrossLoads() {
        Context context = RuntimeEnvironment.getApplication();
        ReadStore store = new ReadStore("feed");
        // The limit of 2 makes the third add drop an id.
        store.setMaxSize(2);
        store.load(context);
        store.add("1");
        store.add("2");
        store.add("3");
        store.save(context);
        store.load(context);
        store.add("4");
        store.save(context);
        store.load(context);
        // Ids come back newest first. "3" survived the first save, and "4" pushed "2" out.
        assertEquals(Arrays.asList("4", "3"), store.ids);
    }
}
