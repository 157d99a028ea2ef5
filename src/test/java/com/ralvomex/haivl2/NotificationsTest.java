/*
 * Tests the notification list screen, the unread-count box on the main screen, and the background
 * service started by an alarm. Tests log in with a token, start MainActivity through the AppTest
 * harness, then open the list from the drawer, read or wait on the views, and compare against the
 * stub server. Service tests take the Intent from the scheduled alarm and run NotificationService
 * until it stops itself. After that they inspect the shadowed NotificationManager and
 * AlarmManager.
 */
package com.ralvomex.haivl2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvomex.haivl2.service.NotificationService;

import customview.NotiBox;

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNotificationManager;

import support.AppTest;
import support.Wait;

import user.UserEntry;
import user.photos.NotiViewHolder;

public class NotificationsTest extends AppTest {

    private NotificationsActivity openFromMenu() throws Exception {
        // The user taps the entry, so the new window is in touch mode and the list selects no row.
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        click(main, R.id.go_noti);
        Intent intent = nextStarted(main);
        assertEquals(NotificationsActivity.class.getName(), intent.getComponent().getClassName());
        NotificationsActivity screen = open(NotificationsActivity.class, intent);
        // The adapter's loading flag turns false once the first request has answered, whether with
        // rows, an empty result or an error.
        Wait.until(() -> !screen.notificationAdapter.loading);
        return screen;
    }

    private static NotiViewHolder row(ListView list, int position) {
        // List children are only the visible rows, so the adapter position is shifted by the first
        // visible position to reach the right child.
        return (NotiViewHolder) list.getChildAt(position - list.getFirstVisiblePosition()).getTag();
    }

    private static int linkColor(NotiViewHolder row) {
        return row.contentView.getLinkTextColors().getDefaultColor();
    }

    /** A finger drags the list down from its top and lets go. */
    private static void pullDown(ViewGroup swipe) throws Exception {
        long now = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // The pointer moves in 30-pixel steps, thirteen moves from 80 to 440, before lifting at
        // 450. The whole drag comes from one starting time because only the coordinates matter to
        // the layout.
        for (int y = 80; y <= 450; y += 30) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 450, 0));
        idleFor(500);
        // Robolectric plays the spinner's animation but never calls the view's onAnimationEnd,
        // which is where SwipeRefreshLayout calls its OnRefreshListener: call it as a device does.
        View spinner = swipe.getChildAt(swipe.getChildAt(0) instanceof ListView ? 1 : 0);
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        end.invoke(spinner);
    }

    /** Whether a shown TextView under view reads text. */
    private static boolean shows(View view, String text) {
        // A matching TextView answers with its own isShown(), so text that is present but hidden
        // counts as not shown.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The logged-in user's unread count, asked of the server beside the app. */
    private static int unreadOnServer() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://api.funsite.example/api/method/users.notification").openConnection();
        connection.setRequestProperty("H-User", HaivlApp.getInstance().getUserManager().getCachedUserInfo().userToken);
        // The request sends the user's token in a header and reads UnreadNotifications from the
        // JSON reply. The result is asserted positive so the later comparisons test a real count
        // and not zero.
        int unread = new JSONObject(new String(connection.getInputStream().readAllBytes(), "UTF-8")).getInt("UnreadNotifications");
        assertTrue("the stub server has no unread notifications left for this user", unread > 0);
        return unread;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Runs the service as the alarm starts it, until it stops itself. */
    private static void runService(Intent intent) throws Exception {
        // The service is built and started with startId 1, and the helper returns only after the
        // service calls stopSelf, so its notification work is finished.
        NotificationService service = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1).get();
        Wait.until(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void menuEntryShowsNewestFirstLoadsTheNextPageAtTheEndAndReloadsOnPull() throws Exception {
        login("fbtoken-user1");
        startMain();
        // A one-element array carries the activity out of the lambda, because a local assigned
        // inside it would have to be effectively final.
        final NotificationsActivity[] shown = new NotificationsActivity[1];
        withoutPlainHttp(() -> shown[0] = openFromMenu());
        NotificationsActivity screen = shown[0];
        ListView list = (ListView) screen.findViewById(R.id.list_notis);
        // The first page holds ten notifications, and a screen with rows leaves the empty text
        // blank.
        assertEquals(10, screen.notificationAdapter.getCount());
        assertEquals("", screen.emptyText.getText().toString());
        NotiViewHolder newest = row(list, 0);
        assertEquals("2014-06-10 03:00", newest.titleView.getText().toString());
        URLSpan[] links = ((Spanned) newest.contentView.getText()).getSpans(0, newest.contentView.length(), URLSpan.class);
        assertEquals("http://www.xem.vn/photo/51", links[0].getURL());
        // A clickable row gets its link enabled and the holo link colour, while a non-clickable
        // row such as position 2 keeps links disabled and black.
        assertTrue(newest.contentView.linkClickEnabled);
        assertEquals(screen.getResources().getColor(R.color.holo), linkColor(newest));
        NotiViewHolder notClickable = row(list, 2);
        assertEquals("2014-06-09 13:00", notClickable.titleView.getText().toString());
        assertFalse(notClickable.contentView.linkClickEnabled);
        assertEquals(screen.getResources().getColor(R.color.black), linkColor(notClickable));

        // Reaching the last of the ten rows loads the next ten. The first item of that second page
        // has id 20.
        list.setSelection(9);
        idle();
        Wait.until(() -> screen.notificationAdapter.getCount() == 20);
        assertEquals(20, ((UserEntry) screen.notificationAdapter.getItem(10)).id);

        list.setSelection(0);
        idle();
        pullDown((ViewGroup) screen.findViewById(R.id.swipe_container));
        // Pulling clears the adapter at once, before the reload fills it back to ten.
        assertEquals(0, screen.notificationAdapter.getCount());
        Wait.until(() -> screen.notificationAdapter.getCount() == 10);
    }

    @Test
    public void loggedOutTheEntryAsksToLogInAndWithNoneTheEmptyMessageShows() throws Exception {
        startMain();
        click(main, R.id.go_noti);
        // Logged out, the entry starts no activity and only shows a dialog asking the user to log
        // in.
        assertNull(nextStarted(main));
        assertEquals("Hãy đăng nhập để sử dụng chức năng này!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        login("fbtoken-user2");
        NotificationsActivity screen = openFromMenu();
        assertEquals(0, screen.notificationAdapter.getCount());
        assertEquals("Không có thông báo nào...", screen.emptyText.getText().toString());
    }

    @Test
    public void aLoginErrorLogsOutAndClosesAndNoReplyShowsAMessage() throws Exception {
        login("fbtoken-user2");
        startMain();
        // The server no longer knows the session the app keeps.
        HaivlApp.getInstance().getUserManager().getCachedUserInfo().userToken = "expired";
        NotificationsActivity screen = openFromMenu();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Bạn cần đăng nhập lại để tiếp tục!", shadowOf(dialog).getMessage().toString());
        // Confirming the relogin dialog logs the user out and finishes the list screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(HaivlApp.getInstance().getUserManager().isLoggedIn());
        assertTrue(screen.isFinishing());

        // No connection.
        login("fbtoken-user2");
        final NotificationsActivity[] offline = new NotificationsActivity[1];
        withoutServer(() -> offline[0] = openFromMenu());
        screen = offline[0];
        // Without a server the screen shows a load error in its own views and stays open, unlike
        // the expired-session case above it.
        assertTrue(shows(screen.getWindow().getDecorView(), "Không thể tải thông báo!"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void nextCheckShowsTheUnreadCountAndTappingTheBoxOpensTheList() throws Exception {
        login("fbtoken-user1");
        // The count is read before the activity starts so the box can be compared with what the
        // server holds.
        String unread = String.valueOf(unreadOnServer());
        // Not startMain: on a slow machine the first page can take longer than the check's delay.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotiBox box = (NotiBox) main.findViewById(R.id.noti_box);
        TextView badge = (TextView) main.findViewById(R.id.menu_frame).findViewById(R.id.txt_noti);
        assertEquals(View.INVISIBLE, box.getVisibility());
        // The check runs on a real timer, about 5 s after resume.
        Wait.until(() -> box.getVisibility() == View.VISIBLE);
        assertEquals(unread, ((TextView) box.findViewById(R.id.txt_noti)).getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(unread, badge.getText().toString());

        box.findViewById(R.id.imageView).performClick();
        idle();
        // Tapping the box hides it together with the drawer badge and opens the notification list.
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(NotificationsActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void alarmStartsTheServiceWhichPostsTheUnreadCount() throws Exception {
        login("fbtoken-user1");
        int unread = unreadOnServer();
        startMain();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // The alarm repeats every eight hours and carries an Intent aimed at NotificationService.
        assertEquals(8 * AlarmManager.INTERVAL_HOUR, alarm.interval);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(NotificationService.class.getName(), intent.getComponent().getClassName());
        runService(intent);
        // The service posts its notification under id 1, and tapping it leads back to
        // MainActivity.
        Notification notification = notifications().getNotification(1);
        assertEquals("Bạn có " + unread + " thông báo mới", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // Leaving the main screen takes the notification away.
        controller.pause();
        assertNull(notifications().getNotification(1));
    }

    @Test
    public void serviceIsSilentWithNoneOrLoggedOutAndNoneInOptionsRemovesTheAlarm() throws Exception {
        login("fbtoken-user2");
        startMain();
        // peek leaves the alarm in place, so the same Intent can run the service twice: once for a
        // user with nothing unread, once after logout.
        Intent intent = shadowOf(alarms().peekNextScheduledAlarm().operation).getSavedIntent();
        runService(intent);
        HaivlApp.getInstance().getUserManager().logout(null);
        runService(intent);
        assertTrue(notifications().getAllNotifications().isEmpty());

        // The options' notification interval, set to "Không thông báo".
        click(main, R.id.go_options);
        PreferenceView options = open(PreferenceView.class, nextStarted(main));
        // Row 3 of the preference screen is the notification interval. Item 0 of its dialog is the
        // no-notifications choice.
        options.getPreferenceScreen().onItemClick(null, null, 3, 0);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        // Pausing and resuming makes the screen apply the new option, after which no alarm is left
        // scheduled.
        controller.pause().resume();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }
}
