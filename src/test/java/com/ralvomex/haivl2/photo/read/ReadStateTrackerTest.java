package com.ralvomex.haivl2.photo.read;

import static org.junit.Assert.assertEquals;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import support.AppTest;
import support.Wait;

/**
 * Which viewed photos are queued as read, and what happens to the queue when the server refuses.
 */
public class ReadStateTrackerTest extends AppTest {

    private static ImageInfo photo(int id, boolean isNew, String tag) {
        ImageInfo info = new ImageInfo();
        info.imageId = id;
        info.selected = isNew;
        info.tag = tag;
        return info;
    }

    @Test
    public void onlyNewPhotosOfALoggedInUserAreQueuedOnceUnlessSeenInTheUnreadList() throws Exception {
        ReadStateTracker tracker = HaivlApp.getInstance().getReadStateTracker();
        tracker.loadState(RuntimeEnvironment.getApplication());
        tracker.onImageViewed(photo(1, true, "new"));
        assertEquals("", tracker.getPendingIds());

        login("fbtoken-user1");
        tracker.onImageViewed(photo(1, true, "new"));
        tracker.onImageViewed(photo(2, false, "new"));
        tracker.onImageViewed(photo(1, true, "new"));
        tracker.onImageViewed(photo(3, true, "unread"));
        tracker.onImageViewed(photo(3, true, "unread"));
        assertEquals("1,3,3", tracker.getPendingIds());
    }

    @Test
    public void aRefusedSendKeepsTheQueueForTheNextOne() throws Exception {
        ReadStateTracker tracker = HaivlApp.getInstance().getReadStateTracker();
        tracker.loadState(RuntimeEnvironment.getApplication());
        login("fbtoken-user1");
        tracker.onImageViewed(photo(5, true, "new"));
        HaivlApp.getInstance().getUserManager().getCachedUserInfo().userToken = "expired";
        tracker.sendReadState();
        // Tasks run one at a time, so the refusal has arrived once the next login has.
        login("fbtoken-user1");
        assertEquals("5", tracker.getPendingIds());
        tracker.sendReadState();
        Wait.until(() -> tracker.getPendingIds().isEmpty());
    }
}
