/*
 * End-to-end account tests on the main activity, built on AppTest helpers such as startMain,
 * login, click, idle, api and withoutPlainHttp. The user a login returns is chosen by the stubbed
 * Session's deviceAccessToken. They cover logging in from the drawer and from the login prompt,
 * silent re-login at start, the profile screen with refresh and logout, voting, the unread list,
 * and sending viewed photos as read. Local helpers read the menu text, choose a list, confirm the
 * latest dialog and query the API directly to compare server state.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.prefs.AppConfig;
import app.promo.AppUtils;


import com.facebook.Session;
import com.ralvomex.haivl2.fragment.PhotoViewPager;
import com.ralvomex.haivl2.photo.read.ReadStateManager;

import customview.vote.ImageTextButton;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import support.AppTest;
import support.Wait;

import user.UserInfo;
import user.UserManager;

public class AccountTest extends AppTest {
    /**
     * Base URL for the API calls the test makes itself to check server state.
     */
    private static final String API = "https://api.photosite.example/api/method/";

    private UserManager users() {
        return HaivlApp.getInstance().getUserManager();
    }

    private String profileText() {
        // The profile button's text starts with a space, so every expected name starts with one
        // too.
        return ((Button) main.findViewById(R.id.go_profile)).getText().toString();
    }

    private PhotoViewPager pager() {
        return (PhotoViewPager) main.findViewById(R.id.photo_pager_view);
    }

    private void chooseList(int id, final String type) throws Exception {
        click(main, id);
        // Right after the click, photos from the old list may still be present, so the wait also
        // needs the first photo's listType to match.
        Wait.until(() -> AppConfig.getInstance().photoController.getPhotoCount() > 0
                && AppConfig.getInstance().photoController.getPhoto(0).listType.equals(type));
    }

    private static void confirm(int button) {
        // Fails unless the latest dialog is showing, then presses the given button and calls idle
        // before returning.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        idle();
    }

    private JSONObject votePhoto(int id) throws Exception {
        // Reads the first vote-sorted page straight from the API without a user token; the photo
        // must be on that page, or the helper throws an AssertionError.
        JSONArray photos = api(API + "photos.listvote?page=1&sort=vote&includeNsfw=false&includeVideo=true&hd=0", null, null)
                .getJSONArray("Photos");
        for (int i = 0; i < photos.length(); i++) {
            if (photos.getJSONObject(i).getInt("Id") == id) {
                return photos.getJSONObject(i);
            }
        }
        throw new AssertionError("photo " + id + " not in the vote list");
    }

    private JSONArray unread(String userToken) throws Exception {
        // Asks the API for the given user's unread photos, with no ids excluded.
        return api(API + "users.unread2", userToken, "{\"excludePhotoIds\":\"\",\"hd\":\"0\",\"includeNsfw\":\"false\"}")
                .getJSONArray("Photos");
    }

    private void voteClick(int id) {
        ((ImageTextButton) main.findViewById(id)).getTextView().performClick();
        idle();
    }

    @Test
    public void loginFromTheDrawerShowsTheUserInTheMenu() throws Exception {
        // This token makes the stubbed login return the first user.
        Session.deviceAccessToken = "fbtoken-user1";
        startMain();
        assertEquals(" Đăng nhập", profileText());
        // The notification entry is hidden while logged out and shown after login.
        assertEquals(View.GONE, main.findViewById(R.id.go_noti_holder).getVisibility());
        click(main, R.id.go_profile);
        Wait.until(() -> profileText().equals(" Nguyễn Văn An"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.go_noti_holder).getVisibility());
        final Button profile = (Button) main.findViewById(R.id.go_profile);
        int avatarSize = AppUtils.dpToPx(main, 45);
        // The wait passes only when the avatar is a bitmap 45 dp wide, that is, after the picture
        // has loaded and been scaled.
        Wait.until(() -> profile.getCompoundDrawables()[0] instanceof BitmapDrawable
                && profile.getCompoundDrawables()[0].getIntrinsicWidth() == avatarSize);
        assertFalse(main.loginProgressDialog.isShowing());
    }

    @Test
    public void theLoginPromptLogsInAndARefusedLoginShowsItsMessage() throws Exception {
        // An unknown token makes the login fail.
        Session.deviceAccessToken = "not-a-known-token";
        startMain();
        click(main, R.id.go_photo_unread);
        // Choosing the unread list while logged out opens a login prompt, and accepting it starts
        // the login.
        confirm(AlertDialog.BUTTON_POSITIVE);
        Wait.until(() -> "Có lỗi trong quá trình đăng nhập!".equals(message(main)));
        assertFalse(users().isLoggedIn());
        // After the refused login the list stays on new.
        assertEquals("new", AppConfig.getInstance().photoController.type);

        // A second attempt with a valid token succeeds from the same prompt.
        Session.deviceAccessToken = "fbtoken-user2";
        click(main, R.id.go_photo_unread);
        confirm(AlertDialog.BUTTON_POSITIVE);
        Wait.until(() -> profileText().equals(" Trần Thị Bình"));
        assertTrue(users().isLoggedIn());
    }

    @Test
    public void anOpenSessionAndAStoredUserLogInAgainSilentlyAtStart() throws Exception {
        login("fbtoken-user1");
        String oldToken = users().getCachedUserInfo().userToken;
        // A token stored in the stub session's preferences gives an open session at start, which
        // together with the stored user leads to a silent login.
        RuntimeEnvironment.getApplication().getSharedPreferences("facebook_stub_session", 0).edit()
                .putString("token", "fbtoken-user1").commit();
        startMain();
        // Right after start the cached token is unchanged; the test then advances 5 s and waits
        // for a new token.
        assertEquals(oldToken, users().getCachedUserInfo().userToken);
        idleFor(5000);
        Wait.until(() -> !users().getCachedUserInfo().userToken.equals(oldToken));
        assertTrue(users().isLoggedIn());
        // No dialog at all, since the silent login never prompts.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRefusedSilentLoginShowsTheLoggedOutMenuAtOnce() throws Exception {
        login("fbtoken-user1");
        // A revoked token makes the silent login fail.
        RuntimeEnvironment.getApplication().getSharedPreferences("facebook_stub_session", 0).edit()
                .putString("token", "fbtoken-revoked").commit();
        startMain();
        // The stored user is shown until the refusal arrives.
        assertEquals(" Nguyễn Văn An", profileText());
        idleFor(5000);
        Wait.until(() -> !users().isLoggedIn());
        assertEquals(" Đăng nhập", profileText());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Left before the check: the refusal reaches a closed screen, and the next start shows it.
        login("fbtoken-user1");
        RuntimeEnvironment.getApplication().getSharedPreferences("facebook_stub_session", 0).edit()
                .putString("token", "fbtoken-revoked").commit();
        // A saved time of 1 ms is long past the five-day wait, so the check runs on this start.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putLong("silent_login_date_saved", 1).commit();
        startMain();
        // Back opens a dialog whose negative button is pressed, then the controller destroys the
        // activity before the refusal arrives.
        main.onBackPressed();
        confirm(AlertDialog.BUTTON_NEGATIVE);
        controller.pause().stop().destroy();
        idleFor(5000);
        Wait.until(() -> !users().isLoggedIn());
        startMain();
        // The new start shows the logged-out state the refusal left.
        assertEquals(" Đăng nhập", profileText());
    }

    @Test
    public void profileShowsTheUserAndPhotosRefreshesAndLogsOut() throws Exception {
        login("fbtoken-user1");
        startMain();
        click(main, R.id.go_profile);
        // The profile opens as the next activity started by the main screen.
        final ProfileActivity profile = open(ProfileActivity.class, nextStarted(main));
        // 10 photos with the swipe spinner off means the first page has loaded.
        Wait.until(() -> profile.adapter.getCount() == 10
                && !((SwipeRefreshLayout) profile.findViewById(R.id.swipe_container)).isRefreshing());
        UserInfo user = users().getCachedUserInfo();
        View header = profile.header;
        assertEquals("Nguyễn Văn An", ((TextView) header.findViewById(R.id.textView_Name)).getText().toString());
        assertEquals("Tham gia từ: " + user.createdAt, ((TextView) header.findViewById(R.id.textView_Date)).getText().toString());
        assertEquals("Thứ hạng: 12", ((TextView) header.findViewById(R.id.textView_Rank)).getText().toString());
        // The header counts use the same shortening as AppUtils.formatCount.
        assertEquals(AppUtils.formatCount(user.totalPhotos), ((TextView) header.findViewById(R.id.textView_Photo)).getText().toString());
        assertEquals(AppUtils.formatCount(user.totalPhotoLikes), ((TextView) header.findViewById(R.id.textView_Like)).getText().toString());
        assertEquals(AppUtils.formatCount(user.totalPhotoComments), ((TextView) header.findViewById(R.id.textView_Comment)).getText().toString());
        assertEquals(AppUtils.formatCount(user.totalPhotoViews), ((TextView) header.findViewById(R.id.textView_View)).getText().toString());

        // SwipeRefreshLayout has no public getter for its refresh listener, so reflection reads
        // mListener to trigger a refresh as a swipe would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(profile.findViewById(R.id.swipe_container))).onRefresh();
        // A refresh empties the adapter at once, then reloads the 10 photos.
        assertEquals(0, profile.adapter.getCount());
        Wait.until(() -> profile.adapter.getCount() == 10);

        // The main screen is paused while the profile is in front and resumed after the profile
        // finishes, so its menu is checked as it is on return.
        controller.pause();
        // Menu item 1 asks to log out; accepting finishes the profile.
        shadowOf(profile).clickMenuItem(1);
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertTrue(profile.isFinishing());
        controller.resume();
        assertFalse(users().isLoggedIn());
        assertEquals(" Đăng nhập", profileText());
    }

    @Test
    public void votesAreRecordedAndAChanClearsHay() throws Exception {
        login("fbtoken-user1");
        startMain();
        chooseList(R.id.go_photo_vote, "vote");
        // The photo on show in the pager; its vote counts are read from the API before voting.
        final int id = pager().imageInfo.imageId;
        final int up = votePhoto(id).getInt("UpVotes");
        final int down = votePhoto(id).getInt("DownVotes");
        // The user's session goes over HTTPS only.
        withoutPlainHttp(() -> {
            voteClick(R.id.vote_hay_btn);
            // Each wait polls the API until the vote is counted.
            Wait.until(() -> votePhoto(id).getInt("UpVotes") == up + 1);
            // A hay vote also marks the photo as read.
            assertTrue(ReadStateManager.getInstance().isFeedRead(main, String.valueOf(id)));
            voteClick(R.id.vote_chan_btn);
            Wait.until(() -> votePhoto(id).getInt("DownVotes") == down + 1);
            return null;
        });
        // After the chan vote, UpVotes is back to its value before voting.
        assertEquals(up, votePhoto(id).getInt("UpVotes"));
        assertEquals("unselect", ((ImageTextButton) main.findViewById(R.id.vote_hay_btn)).getState());
        // The read mark is removed along with the hay vote.
        assertFalse(ReadStateManager.getInstance().isFeedRead(main, String.valueOf(id)));
    }

    @Test
    public void aLoggedOutVoteAsksToLogInAndAnExpiredLoginIsLoggedOut() throws Exception {
        startMain();
        chooseList(R.id.go_photo_vote, "vote");
        // Logged out, a vote opens a login prompt; declining it leaves the button unselected.
        voteClick(R.id.vote_hay_btn);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("unselect", ((ImageTextButton) main.findViewById(R.id.vote_hay_btn)).getState());

        login("fbtoken-user1");
        // With an altered cached token the vote is refused and an account dialog appears;
        // accepting it leaves the user logged out.
        users().getCachedUserInfo().userToken = "expired";
        voteClick(R.id.vote_hay_btn);
        Wait.until(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Tài khoản".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        confirm(AlertDialog.BUTTON_POSITIVE);
        assertFalse(users().isLoggedIn());
        assertEquals(" Đăng nhập", profileText());
    }

    @Test
    public void theUnreadListShowsUnreadPhotosAndSaysSoWhenNoneAreLeft() throws Exception {
        startMain();
        click(main, R.id.go_photo_unread);
        // Declining the prompt keeps the new list.
        confirm(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("new", AppConfig.getInstance().photoController.type);

        login("fbtoken-user2");
        String token = users().getCachedUserInfo().userToken;
        // The unread list is loaded with plain HTTP blocked.
        withoutPlainHttp(() -> {
            chooseList(R.id.go_photo_unread, "unread");
            return null;
        });
        // The first unread photo is marked new, and the bar title shows the unread list's name.
        assertTrue(pager().imageInfo.isNew);
        assertEquals("Chưa xem", ((TextView) main.findViewById(R.id.bar_title)).getText().toString());

        // Marks ids 1 to 200 read on the server, trailing comma included, so that the unread list
        // comes back empty.
        StringBuilder all = new StringBuilder();
        for (int i = 1; i <= 200; i++) {
            all.append(i).append(',');
        }
        api(API + "users.markread2", token, "{\"photoIds\":\"" + all + "\"}");
        click(main, R.id.go_photo_new);
        Wait.until(() -> AppConfig.getInstance().photoController.getPhotoCount() > 0);
        click(main, R.id.go_photo_unread);
        // An empty list shows the empty view with its check-later text.
        Wait.until(() -> main.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE
                && "Chưa có thêm dữ liệu, bạn hãy kiểm tra sau!".equals(
                        ((TextView) main.findViewById(R.id.txt_nodata)).getText().toString()));
        // The empty view's button switches to the vote list.
        click(main, R.id.btn_view_more);
        Wait.until(() -> AppConfig.getInstance().photoController.getPhotoCount() > 0);
        assertEquals("vote", AppConfig.getInstance().photoController.type);
    }

    @Test
    public void viewedNewPhotosAreSentAsReadWhenTheAppFinishes() throws Exception {
        login("fbtoken-user1");
        String token = users().getCachedUserInfo().userToken;
        startMain();
        chooseList(R.id.go_photo_unread, "unread");
        int first = pager().imageInfo.imageId;
        // Moving to the second photo marks it viewed; both ids wait in the tracker as a
        // comma-separated list in viewing order.
        pager().setCurrentIndex(1);
        idle();
        int second = pager().imageInfo.imageId;
        assertEquals(first + "," + second, HaivlApp.getInstance().getReadStateTracker().getPendingIds());
        // Finishing the main activity sends the pending ids, and the wait ends when the tracker is
        // empty.
        main.finish();
        Wait.until(() -> HaivlApp.getInstance().getReadStateTracker().getPendingIds().isEmpty());
        String left = unread(token).toString();
        // Searching for the id followed by a comma matches only that exact id, e.g. "Id":12, and
        // not "Id":123.
        assertFalse(left.contains("\"Id\":" + first + ","));
        assertFalse(left.contains("\"Id\":" + second + ","));
    }
}
