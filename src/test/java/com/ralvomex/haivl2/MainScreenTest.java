/*
 * Drives the main photo screen through the AppTest harness, which starts MainActivity, steps the
 * looper and waits for the data to arrive. Most checks read the loaded photos back from the
 * photoController held by the AppConfig singleton, so they see the same list the screen shows. The
 * tests cover pager and list layouts, switching feed type from the drawer, paging in more photos,
 * refreshing and retrying after a failed load, back and menu keys, and restoring state after the
 * activity is recreated.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.prefs.AppConfig;

import bean.ImageInfo;

import com.ralvomex.haivl2.fragment.PhotoViewPager;

import customview.PhotoPageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import support.AppTest;
import support.Wait;

public class MainScreenTest extends AppTest {

    private PhotoViewPager pager() {
        return (PhotoViewPager) main.findViewById(R.id.photo_pager_view);
    }

    private ImageInfo photo(int index) {
        // This reads the shared controller rather than the views, so it reflects every page loaded
        // so far, not only the rows currently attached.
        return AppConfig.getInstance().photoController.getPhoto(index);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private PhotoPageView page(int index) {
        // The ViewPager keeps only a few pages as children, so the page is found by its
        // PhotoPageView.index and not by child position. An AssertionError is thrown when that
        // page is not attached.
        ViewPager viewPager = (ViewPager) main.findViewById(R.id.photo_view_pager);
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            PhotoPageView view = (PhotoPageView) viewPager.getChildAt(i);
            if (view.index == index) {
                return view;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private boolean drawerOpen() {
        return ((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(main.findViewById(R.id.menu_frame));
    }

    private void chooseList(int id, final String type) throws Exception {
        click(main, id);
        // Waiting on the list type and not only on the count matters, because the previous feed's
        // photos would already make the count positive.
        Wait.until(() -> photoCount() > 0 && photo(0).listType.equals(type));
    }

    private void settleDrawer() {
        idleFor(1000);
        // After the clock advances, computeScroll lets the DrawerLayout's scroller reach its end
        // position before drawerOpen() is read.
        main.findViewById(R.id.drawer_layout).computeScroll();
        idle();
    }

    @Test
    public void startShowsFirstPhotoOfNewFeedInPagerMode() throws Exception {
        startMain();
        PhotoViewPager pager = pager();
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The first page of the new feed holds 20 photos.
        assertEquals(20, photoCount());
        assertEquals(100, pager.imageInfo.imageId);
        assertEquals(String.valueOf(pager.imageInfo.likeCount), text(pager.likeButton, R.id.like_number));
        assertEquals(String.valueOf(pager.imageInfo.commentCount), text(pager, R.id.cmButton));
        assertEquals(pager.imageInfo.caption, text(page(0), R.id.page_caption));
        // Photo 100 is taller than a tile, so it shows in tiles.
        final ImageView image = (ImageView) page(0).findViewById(R.id.page_image);
        Wait.until(() -> image.getDrawable() != null);
        assertTrue(image.getDrawable() instanceof LayerDrawable);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bar_icon).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.bar_title).getVisibility());
        assertFalse(drawerOpen());
    }

    @Test
    public void drawerEntriesSwitchTheFeedType() throws Exception {
        startMain();
        TextView title = (TextView) main.findViewById(R.id.bar_title);
        chooseList(R.id.go_photo_hot, "hot");
        assertEquals("hot", AppConfig.getInstance().photoController.type);
        assertEquals("HOT", title.getText().toString());
        assertEquals(27, photo(0).imageId);
        // The hot feed must be ordered by like count, non-increasing from each photo to the next.
        for (int i = 1; i < photoCount(); i++) {
            assertTrue(photo(i - 1).likeCount >= photo(i).likeCount);
        }
        chooseList(R.id.go_photo_vote, "vote");
        assertEquals("Bình chọn", title.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.vote_view).getVisibility());
        for (int i = 0; i < photoCount(); i++) {
            assertTrue(photo(i).inVoteList);
        }
        chooseList(R.id.go_photo_old, "random");
        assertEquals("random", AppConfig.getInstance().photoController.type);
        assertEquals("Cũ", title.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.vote_view).getVisibility());
        chooseList(R.id.go_photo_new, "new");
        assertEquals(100, photo(0).imageId);
        assertEquals(View.VISIBLE, main.findViewById(R.id.bar_icon).getVisibility());
    }

    @Test
    public void pagerSwipeBindsMarksViewedLoadsMoreAndTapTogglesBar() throws Exception {
        startMain();
        PhotoViewPager pager = pager();
        // The idle after changing the index lets the pager bind the new photo and send the
        // analytics page view before the asserts run.
        pager.setCurrentIndex(1);
        idle();
        assertEquals(photo(1).imageId, pager.imageInfo.imageId);
        assertEquals(String.valueOf(photo(1).likeCount), text(pager.likeButton, R.id.like_number));
        assertTrue(ShadowLog.getLogsForTag("Analytics").toString().contains("/photo/" + photo(1).imageId));

        // Index 18 is near the end of the first 20 photos, which makes the controller fetch page
        // 2. That brings the count to 40 and the page counter to 2.
        pager.setCurrentIndex(18);
        Wait.until(() -> photoCount() == 40);
        assertEquals(2, AppConfig.getInstance().photoController.page);

        // The controls hide by themselves after the first page; a tap shows them, another hides.
        idleFor(6000);
        assertFalse(main.getSupportActionBar().isShowing());
        page(18).performClick();
        idle();
        assertTrue(main.getSupportActionBar().isShowing());
        page(18).performClick();
        idle();
        assertFalse(main.getSupportActionBar().isShowing());
    }

    @Test
    public void listModeShowsRowsHidesBarOnScrollDownAndLoadsMoreAtTheEnd() throws Exception {
        // Layout value "2" selects list mode, as the list becoming visible and the pager gone
        // shows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("view_layout", "2").commit();
        startMain();
        ListView list = (ListView) main.findViewById(R.id.photo_list_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, pager().getVisibility());
        idleFor(100);
        assertTrue(list.getChildCount() > 1);
        assertTrue(main.getSupportActionBar().isShowing());
        touchMode(list);
        // Two downward scrolls hide the action bar, and a single scroll back up shows it again.
        list.scrollListBy(40);
        list.scrollListBy(40);
        idle();
        assertFalse(main.getSupportActionBar().isShowing());
        list.scrollListBy(-40);
        idle();
        assertTrue(main.getSupportActionBar().isShowing());
        // Selecting row 19, the last row of the first page, triggers the next load, which brings
        // the count to 40.
        list.setSelection(19);
        idle();
        Wait.until(() -> photoCount() == 40);
    }

    @Test
    public void refreshReloadsAndAFailedLoadOffersARetryThatWorksWhenTheServerIsBack() throws Exception {
        startMain();
        pager().setCurrentIndex(18);
        Wait.until(() -> photoCount() == 40);
        shadowOf(main).clickMenuItem(R.id.menu_refresh_list);
        // Refresh drops the second page and reloads only the first 20 photos.
        Wait.until(() -> photoCount() == 20);

        // Inside this block loads fail, so refresh leaves the empty view with its error text and
        // retry button. After the block ends, clicking retry loads the first page again.
        withoutServer(() -> {
            shadowOf(main).clickMenuItem(R.id.menu_refresh_list);
            Wait.until(() -> text(main.getWindow().getDecorView(), R.id.txt_nodata).length() > 0);
            return null;
        });
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals("Kết nối bị gián đoạn hoặc server đang bảo trì!", text(main.getWindow().getDecorView(), R.id.txt_nodata));
        assertEquals("Cick để thử lại", text(main.getWindow().getDecorView(), R.id.btn_view_more));
        click(main, R.id.btn_view_more);
        Wait.until(() -> photoCount() == 20);
        assertEquals(View.INVISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        // After the retry the pager is back on the first photo of the new feed.
        assertEquals(100, pager().imageInfo.imageId);
    }

    @Test
    public void backClosesDrawerThenAsksToExitAndMenuKeyTogglesDrawer() throws Exception {
        startMain();
        main.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        settleDrawer();
        assertTrue(drawerOpen());
        main.onBackPressed();
        settleDrawer();
        assertFalse(drawerOpen());
        // With the drawer already closed, back no longer closes anything and shows the exit dialog
        // instead. Its negative button is the one that finishes the activity.
        main.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreationRestoresListPageTypeAndCurrentPhoto() throws Exception {
        startMain();
        chooseList(R.id.go_photo_hot, "hot");
        pager().setCurrentIndex(18);
        Wait.until(() -> photoCount() == 40);
        // Index 21 lies on the second page, so restoring the state must bring back both pages and
        // the current position, not only the first 20 photos.
        pager().setCurrentIndex(21);
        idle();
        int current = pager().imageInfo.imageId;
        Bundle state = new Bundle();
        // The bundle is saved before destroy, then a fresh process and a new activity built from
        // that bundle make a recreation with no state left in memory.
        controller.saveInstanceState(state);
        controller.pause().stop().destroy();
        freshProcess();
        main = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        idle();
        assertEquals(40, photoCount());
        assertEquals("hot", AppConfig.getInstance().photoController.type);
        assertEquals("HOT", ((TextView) main.findViewById(R.id.bar_title)).getText().toString());
        assertEquals(21, pager().currentIndex);
        assertEquals(current, pager().imageInfo.imageId);
    }
}
