/*
 * Exercises the actions offered for the photo shown in the main screen's pager: like, share, save,
 * comments, video playback and the more-videos button, plus opening a photo from the list layout.
 * Most tests call startMain, take the current ImageInfo from the pager, press a button, and then
 * check the started intent, a toast, a dialog, or what a remote endpoint reports. The like and
 * share tests set the session token first, so their requests run as a known user whose server-side
 * state can be polled. Helpers read the pager's like count and icon, or find the first video among
 * the loaded photos.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.prefs.AppConfig;

import bean.ImageInfo;

import com.facebook.Session;
import com.facebook.widget.WebDialog;
import com.ralvomex.haivl2.fragment.PhotoViewPager;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import support.AppTest;
import support.Wait;

public class PhotoActionsTest extends AppTest {

    private PhotoViewPager pager() {
        return (PhotoViewPager) main.findViewById(R.id.photo_pager_view);
    }

    private String likeText() {
        return ((TextView) pager().likeButton.findViewById(R.id.like_number)).getText().toString();
    }

    private boolean likedIconShown() {
        return pager().likeButton.findViewById(R.id.like_button_red).getVisibility() == View.VISIBLE;
    }

    private int firstVideo() {
        // Precondition: the loaded photos include at least one whose mediaType is "video"; the
        // search has no bound of its own.
        for (int i = 0; ; i++) {
            if (AppConfig.getInstance().photoController.getPhoto(i).mediaType.equals("video")) {
                return i;
            }
        }
    }

    private static String get(String url) throws Exception {
        try (Scanner scanner = new Scanner(new URL(url).openStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // response body as one token.
            return scanner.useDelimiter("\\A").next();
        }
    }

    @Test
    public void likeCountsShowsRedIconPostsToGraphAndIsKeptAcrossRestart() throws Exception {
        // The session token fixes which user the like is posted as, so that same user's likes
        // listing can be polled below.
        Session.deviceAccessToken = "fbtoken-user2";
        startMain();
        ImageInfo photo = pager().imageInfo;
        int likes = photo.likeCount;
        pager().likeButton.findViewById(R.id.like_button).performClick();
        String object = "http://photos.example/photo/" + photo.imageId;
        // Polls the user's likes listing until it holds this photo's object, so the like must have
        // reached the graph endpoint, not just the screen.
        Wait.until(() -> get("https://graph.facebook.com/me/og.likes?access_token=fbtoken-user2").contains(object));
        assertEquals(String.valueOf(likes + 1), likeText());
        assertTrue(likedIconShown());

        // Destroying the activity and starting again after freshProcess checks that the liked
        // state and count survive outside memory.
        controller.pause().stop().destroy();
        freshProcess();
        startMain();
        assertEquals(photo.imageId, pager().imageInfo.imageId);
        assertTrue(likedIconShown());
        assertEquals(String.valueOf(likes + 1), likeText());
        // Tapping the red icon unlikes, so the count drops back to its value before the first
        // like.
        pager().likeButton.findViewById(R.id.like_button_red).performClick();
        idle();
        assertFalse(likedIconShown());
        assertEquals(String.valueOf(likes), likeText());
    }

    @Test
    public void shareLogsInFirstThenPostsTheFeedWithLinkAndCaption() throws Exception {
        Session.deviceAccessToken = "fbtoken-user2";
        startMain();
        ImageInfo photo = pager().imageInfo;
        click(main, R.id.shareButton);
        // Sharing goes through login first, so the feed dialog appears only after that
        // asynchronous step; the wait covers it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog feed = ShadowDialog.getLatestDialog();
        // The post text is read from the first child of the positive button's grandparent, which
        // ties this check to the dialog's layout.
        String post = ((TextView) ((android.view.ViewGroup) feed.findViewById(android.R.id.button1).getParent().getParent()).getChildAt(0)).getText().toString();
        assertTrue(post.contains(photo.caption));
        assertTrue(post.contains("/photo/" + photo.imageId));
        feed.findViewById(android.R.id.button1).performClick();
        idle();
        assertEquals("Đã chia sẻ", ShadowToast.getTextOfLatestToast());
        // Both session callbacks of the login came, and the photo was shared once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof WebDialog).count());
    }

    @Test
    public void saveWritesTheShownPictureOrToastsAnErrorWhenItIsNotCached() throws Exception {
        startMain();
        final PhotoViewPager pager = pager();
        // Index 15 is not yet in the disk cache, so saving it must end in the error toast.
        pager.currentIndex = 15;
        click(main, R.id.saveButton);
        Wait.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Có lỗi xảy ra", ShadowToast.getTextOfLatestToast());

        pager.currentIndex = 0;
        final String shown = AppConfig.getInstance().photoController.getPhoto(0).imageUrl;
        // Saving succeeds only once the shown picture is in the disk cache, so the test waits for
        // it before clicking.
        Wait.until(() -> AppConfig.getInstance().photoController.getImageCache().getBitmapFromDiskCache(shown) != null);
        click(main, R.id.saveButton);
        // Two toasts by now: the earlier error and this result.
        Wait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Đã lưu ảnh", ShadowToast.getTextOfLatestToast());
        // Saved pictures go into a folder under external storage, and exactly one file is expected
        // there after the failed and the successful save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "xem.vn").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
    }

    @Test
    public void commentsOpenThePhotosPageTitledWithItsCaption() throws Exception {
        startMain();
        ImageInfo photo = pager().imageInfo;
        click(main, R.id.cmButton);
        Intent intent = nextStarted(main);
        assertEquals(ViewComments.class.getName(), intent.getComponent().getClassName());
        ViewComments comments = open(ViewComments.class, intent);
        assertEquals(photo.caption, comments.getSupportActionBar().getTitle());
        assertEquals("http://xem.vn/photo/" + photo.imageId, shadowOf(comments.webView).getLastLoadedUrl());
    }

    @Test
    public void aListRowOpensItsPhoto() throws Exception {
        // Layout value "2" selects the list before startup; commit writes synchronously, so
        // startMain already sees it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("view_layout", "2").commit();
        startMain();
        // Lets the list lay out its rows so getChildAt(1) returns the row for position 1.
        idleFor(100);
        ListView list = (ListView) main.findViewById(R.id.photo_list_view);
        View row = list.getChildAt(1);
        ImageInfo photo = (ImageInfo) list.getItemAtPosition(1);
        row.findViewById(R.id.row_image).performClick();
        idle();
        Intent intent = nextStarted(main);
        ViewPhotoActivity view = open(ViewPhotoActivity.class, intent);
        assertEquals(photo.imageId, view.imageInfo.imageId);
        // The photo screen loads its image asynchronously, so the test only waits for a drawable
        // to appear.
        Wait.until(() -> view.imageView.getDrawable() != null);
    }

    @Test
    public void aVideoPagePlaysItsVideo() throws Exception {
        startMain();
        int index = firstVideo();
        pager().setCurrentIndex(index);
        idle();
        ImageInfo video = pager().imageInfo;
        View page = null;
        android.view.ViewGroup viewPager = (android.view.ViewGroup) main.findViewById(R.id.photo_view_pager);
        // The view pager keeps several page views as children; the one whose index equals the
        // selected video's is the page on screen.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            if (((customview.PhotoPageView) viewPager.getChildAt(i)).index == index) {
                page = viewPager.getChildAt(i);
            }
        }
        page.findViewById(R.id.page_play).performClick();
        idle();
        Intent intent = nextStarted(main);
        assertEquals(video.youtubeId, intent.getStringExtra("video_id"));
        YoutubeView player = open(YoutubeView.class, intent);
        assertEquals(video.caption, player.getSupportActionBar().getTitle());
        assertTrue(shadowOf(player.webView).getLastLoadedUrl().contains(video.youtubeId));
    }

    @Test
    public void moreVideosOpensTheAppIfInstalledElseTheUrlAndHidesWithoutUrl() throws Exception {
        // fetchConfig supplies the more-videos URL and the package name read below.
        fetchConfig();
        startMain();
        pager().setCurrentIndex(firstVideo());
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.moreVideosButton).getVisibility());
        // On a video page the more-videos button is shown and the save button is gone.
        assertEquals(View.GONE, main.findViewById(R.id.saveButton).getVisibility());
        click(main, R.id.moreVideosButton);
        Intent intent = nextStarted(main);
        assertEquals(AppConfig.getInstance().getCachedString(AppConfig.moreVideosUrlKey), intent.getDataString());

        String pkg = AppConfig.getInstance().getCachedString(AppConfig.moreVideosOpenKey);
        // Registers the package and a launcher activity for it, so the button finds a launch
        // intent and starts the app instead of the URL.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        packages.addResolveInfoForIntent(launch, launcher);
        click(main, R.id.moreVideosButton);
        assertEquals(pkg, nextStarted(main).getComponent().getPackageName());

        // With an empty URL the button must hide; moving to page 0 and back to the video makes the
        // pager set the buttons again.
        AppConfig.getInstance().putString(AppConfig.moreVideosUrlKey, "");
        pager().setCurrentIndex(0);
        pager().setCurrentIndex(firstVideo());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.moreVideosButton).getVisibility());
    }
}
