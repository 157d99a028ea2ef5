package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.http.RequestManager;
import app.prefs.AppConfig;
import app.promo.MessageBanner;
import app.promo.PhotoUtils;

import com.facebook.Session;
import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.MainActivity;
import com.ralvomex.haivl2.photo.task.TaskScheduler;
import com.ralvomex.haivl2.photo.read.ReadStateManager;

import facebook.MessageBarActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import user.ApiCallback;

/**
 * Runs the app under Robolectric against the stub server. The app keeps state in static fields,
 * as a process would; each test starts from a fresh process's state.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity main;

    protected static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void freshProcess() {
        setStatic(AppConfig.class, "instance", null);
        RequestManager.instance = null;
        setStatic(ReadStateManager.class, "instance", new ReadStateManager());
        setStatic(PhotoUtils.class, "saving", false);
        setStatic(Session.class, "activeSession", null);
        Session.deviceAccessToken = null;
        ShadowMediaScannerConnection.reset();
    }

    /** A main screen left resumed keeps its timer thread, which would tick into the next test. */
    @After
    public void stopTimer() throws Exception {
        if (main != null) {
            Field field = MainActivity.class.getDeclaredField("taskScheduler");
            field.setAccessible(true);
            ((TaskScheduler) field.get(main)).onPause();
        }
    }

    protected static int photoCount() {
        return AppConfig.getInstance().photoController.getPhotoCount();
    }

    /** Starts the main screen as the launcher does and waits for the first page. */
    protected MainActivity startMain() throws Exception {
        return startMain(new Intent());
    }

    protected MainActivity startMain(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        Wait.until(() -> photoCount() > 0);
        return main;
    }

    /** Logs in through the app's UserManager with the access token of a stub server user. */
    protected static void login(String accessToken) throws Exception {
        final boolean[] done = {false};
        HaivlApp.getInstance().getUserManager().loginWithAccessToken(accessToken, new ApiCallback() {
            @Override
            public void onError(int errorCode, org.json.JSONObject json) {
                done[0] = true;
            }

            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        Wait.until(() -> done[0]);
    }

    /** Fetches the app config into the cache, as a previous start would have. */
    protected static void fetchConfig() throws Exception {
        AppConfig.getInstance().attach(HaivlApp.getInstance());
        Wait.until(() -> !AppConfig.getInstance().getAppId().equals(""));
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Puts the window in touch mode, as a user's first touch does. */
    protected static void touchMode(View view) throws Exception {
        java.lang.reflect.Method method = android.view.ViewRootImpl.class
                .getDeclaredMethod("ensureTouchModeLocally", boolean.class);
        method.setAccessible(true);
        method.invoke(view.getViewRootImpl(), true);
    }

    /** The text of the screen's message bar (MessageBanner), or null before any message. */
    protected static String message(MessageBarActivity activity) throws Exception {
        Field field = MessageBanner.class.getDeclaredField("messageText");
        field.setAccessible(true);
        String text = ((TextView) field.get(activity.getAlertBar())).getText().toString();
        return text.equals("Hello") ? null : text;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the screen the intent names, as the system would. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Calls the stub server directly, as another client would; body null for a GET. */
    protected static org.json.JSONObject api(String url, String userToken, String body) throws Exception {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (userToken != null) {
            connection.setRequestProperty("H-User", userToken);
        }
        if (body != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.getBytes("UTF-8"));
        }
        java.io.InputStream in = connection.getResponseCode() < 400
                ? connection.getInputStream() : connection.getErrorStream();
        return new org.json.JSONObject(new String(in.readAllBytes(), "UTF-8"));
    }

    /** Runs body with the stub server out of reach: every socket goes to a closed local port. */
    protected static void withoutServer(java.util.concurrent.Callable<?> body) throws Exception {
        unreachable(0, body);
    }

    /** Runs body with plain HTTP (port 80) out of reach, so only HTTPS reaches the stub server. */
    protected static void withoutPlainHttp(java.util.concurrent.Callable<?> body) throws Exception {
        unreachable(80, body);
    }

    /** Sockets to the port (0: to any port) go to a closed local port while body runs. */
    private static void unreachable(final int port, java.util.concurrent.Callable<?> body) throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        closed.close();
        final java.net.Proxy nowhere = new java.net.Proxy(java.net.Proxy.Type.SOCKS,
                new java.net.InetSocketAddress("127.0.0.1", closed.getLocalPort()));
        java.net.ProxySelector normal = java.net.ProxySelector.getDefault();
        java.net.ProxySelector.setDefault(new java.net.ProxySelector() {
            @Override
            public java.util.List<java.net.Proxy> select(java.net.URI uri) {
                return java.util.Collections.singletonList(
                        port == 0 || uri.getPort() == port ? nowhere : java.net.Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(java.net.URI uri, java.net.SocketAddress address, java.io.IOException e) {
            }
        });
        try {
            body.call();
        } finally {
            java.net.ProxySelector.setDefault(normal);
        }
    }
}
