/*
 * Checks PhotoController's paging by feeding it JSON replies directly through onSuccess and
 * onFailure, with no network involved. Each test then reads the photo list, the page number and
 * the listener's counters. loadMore is called between replies to move to the next page, in the
 * order a scrolling list would call it. setUp attaches AppConfig before creating the controller
 * and counts failures through a listener.
 */
package com.ralvomex.haivl2.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import bean.ImageInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.prefs.AppConfig;
import support.AppTest;

/**
 * The paging rules of the photo list: how replies are read, when the list ends, and what a failed
 * load leaves behind.
 */
public class PhotoControllerTest extends AppTest {
    private PhotoController controller;
    private int failures;
    private int completions;

    /**
     * Builds a successful reply that holds one photo per id, in the order given. Even ids are
     * marked as videos, so reply(7, 8) gives an image for 7 and a video for 8. The text fields are
     * built from the id, such as "y8" and "/img/8_thumb.jpg", which lets assertions trace each
     * field back to its JSON key.
     */
    private static JSONObject reply(int... ids) throws Exception {
        StringBuilder photos = new StringBuilder();
        for (int id : ids) {
            // A comma goes before every photo except the first, so reply() with no ids gives an
            // empty "Photos" array.
            photos.append(photos.length() == 0 ? "" : ",").append("{\"Id\":").append(id)
                    .append(",\"IsVideo\":").append(id % 2 == 0)
                    .append(",\"YoutubeId\":\"y").append(id).append("\",\"Caption\":\"c").append(id)
                    .append("\",\"CreatedAt\":\"t\",\"ImageUrl\":\"/img/").append(id)
                    .append(".jpg\",\"ThumbnailUrl\":\"/img/").append(id)
                    .append("_thumb.jpg\",\"CreatedBy\":\"u\",\"Views\":1,\"Likes\":2,\"Comments\":3,\"IsNew\":true}");
        }
        return new JSONObject("{\"Success\":true,\"Photos\":[" + photos + "]}");
    }

    @Before
    public void setUp() {
        AppConfig.getInstance().attach(RuntimeEnvironment.getApplication());
        controller = new PhotoController();
        controller.viewCallback = new PhotoListListener() {
            public void onReset() {
            }

            public void onLoadStart() {
            }

            public void onLoadComplete() {
                completions++;
            }

            public void onLoadFailed() {
                failures++;
            }
        };
    }

    @Test
    public void aReplyFillsThePhotosFieldByField() throws Exception {
        controller.onSuccess(reply(7, 8));
        ImageInfo video = controller.getPhoto(1);
        assertEquals(8, video.imageId);
        // IsVideo true becomes mediaType "video", and false becomes "image".
        assertEquals("video", video.mediaType);
        assertEquals("image", controller.getPhoto(0).mediaType);
        assertEquals("y8", video.youtubeId);
        assertEquals("/img/8.jpg", video.imageUrl);
        assertEquals("/img/8_thumb.jpg", video.thumbnailUrl);
        assertEquals(2, video.likeCount);
        assertEquals(3, video.commentCount);
        assertTrue(video.isNew);
        // listType is not in the reply, so "new" comes from the controller itself.
        assertEquals("new", video.listType);
    }

    @Test
    public void nextPagesAppendWithoutRepeatsAndAnEmptyPageEndsTheList() throws Exception {
        controller.onSuccess(reply(1, 2, 3));
        controller.loadMore();
        assertEquals(2, controller.page);
        // The 3 in this page is already in the list, so only 4 is added, giving 4 photos rather
        // than 5.
        controller.onSuccess(reply(3, 4));
        assertEquals(4, controller.getPhotoCount());
        controller.loadMore();
        controller.onSuccess(reply());
        controller.loadMore();
        // The empty page ends the list, so the last loadMore does not move past page 3.
        assertEquals(3, controller.page);
    }

    @Test
    public void aFailedOrRefusedLoadKeepsThePhotosAndAllowsAnotherLoad() throws Exception {
        controller.onSuccess(reply(1, 2));
        controller.loadMore();
        controller.onFailure();
        // After a network failure, the next loadMore asks for page 2 again instead of skipping it.
        controller.loadMore();
        assertEquals(2, controller.page);
        // A reply with Success false counts as a failure just as onFailure does, which brings the
        // listener's count to 2.
        controller.onSuccess(new JSONObject("{\"Success\":false,\"Error\":5}"));
        assertEquals(2, failures);
        assertEquals(2, controller.getPhotoCount());
        controller.loadMore();
        // A refused reply also leaves the page at 2.
        assertEquals(2, controller.page);
        assertFalse(controller.getPhoto(0).inVoteList);
    }
}
