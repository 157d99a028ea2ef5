// Stand-in for the Facebook SDK's Session: a sign-in session. Logging in takes the account signed
// in on this device (Session.deviceAccessToken, from the System property "facebook.stub.token");
// an open session's token is kept in the app's SharedPreferences file "facebook_stub_session"
// (key "token"), as the real SDK caches it. State changes reach the callbacks through the main
// looper, as the real login finishes asynchronously.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Session {

	/** The access token of the account signed in on this device; null or empty means none. */
	public static String deviceAccessToken = System.getProperty("facebook.stub.token");

	static final String PREFS_NAME = "facebook_stub_session";
	static final String TOKEN_KEY = "token";

	private static Session activeSession;

	private final Context context;
	private SessionState state = SessionState.CREATED;
	private String accessToken;
	private final List<String> permissions = new ArrayList<String>();
	private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();
	/** The UiLifecycleHelpers' callbacks; they follow the active session when it changes. */
	private final List<StatusCallback> helperCallbacks = new ArrayList<StatusCallback>();

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		final List<String> permissions = new ArrayList<String>();

		public NewPermissionsRequest(Activity activity, List<String> permissions) {
			if (permissions != null) {
				this.permissions.addAll(permissions);
			}
		}
	}

	Session(Context context) {
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	static void setActiveSession(Session session) {
		Session old = activeSession;
		activeSession = session;
		// Within one app instance; a session left by an earlier instance keeps its callbacks.
		if (old != null && session != null && old != session && old.context == session.context) {
			for (StatusCallback callback : new ArrayList<StatusCallback>(old.helperCallbacks)) {
				old.removeCallback(callback);
				session.addHelperCallback(callback);
			}
		}
	}

	/**
	 * The login. A cached token is reused; otherwise, when login UI is allowed, the device's
	 * account signs in. With no account the login fails as a cancelled one.
	 */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI,
			List<String> permissions, StatusCallback callback) {
		Session session = new Session(activity);
		String token = session.storedToken();
		if (token == null && allowLoginUI) {
			token = deviceAccessToken;
		}
		if (token == null && !allowLoginUI) {
			return null;
		}
		if (callback != null) {
			session.callbacks.add(callback);
		}
		setActiveSession(session);
		if (token != null && token.length() > 0) {
			session.open(token, permissions);
		} else {
			session.state = SessionState.CLOSED_LOGIN_FAILED;
			session.postState(new FacebookOperationCanceledException("Log in attempt aborted."));
		}
		return session;
	}

	public final boolean isOpened() {
		return state == SessionState.OPENED || state == SessionState.OPENED_TOKEN_UPDATED;
	}

	public final String getAccessToken() {
		return accessToken;
	}

	public final List<String> getPermissions() {
		return Collections.unmodifiableList(new ArrayList<String>(permissions));
	}

	/** The kept list is already current here. */
	public final void refreshPermissions() {
	}

	public final void closeAndClearTokenInformation() {
		accessToken = null;
		permissions.clear();
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.remove(TOKEN_KEY).commit();
		state = SessionState.CLOSED;
		postState(null);
	}

	/** Grants the asked permissions at once. */
	public final void requestNewPublishPermissions(NewPermissionsRequest request) {
		if (!isOpened()) {
			throw new UnsupportedOperationException(
					"Session: new permissions were requested for a session that is not open.");
		}
		for (String permission : request.permissions) {
			if (!permissions.contains(permission)) {
				permissions.add(permission);
			}
		}
		state = SessionState.OPENED_TOKEN_UPDATED;
		postState(null);
	}

	// ---- used by UiLifecycleHelper ----

	void open(String token, List<String> readPermissions) {
		accessToken = token;
		permissions.clear();
		if (readPermissions != null) {
			permissions.addAll(readPermissions);
		}
		context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(TOKEN_KEY, token).commit();
		state = SessionState.OPENED;
		postState(null);
	}

	String storedToken() {
		String token = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
				.getString(TOKEN_KEY, null);
		return token != null && token.length() > 0 ? token : null;
	}

	boolean isClosed() {
		return state == SessionState.CLOSED || state == SessionState.CLOSED_LOGIN_FAILED;
	}

	/** False for a session left over from another instance of the app (e.g. an earlier test). */
	boolean belongsTo(Context other) {
		return context == other.getApplicationContext();
	}

	void addHelperCallback(StatusCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
		if (!helperCallbacks.contains(callback)) {
			helperCallbacks.add(callback);
		}
	}

	void removeCallback(StatusCallback callback) {
		callbacks.remove(callback);
		helperCallbacks.remove(callback);
	}

	private void postState(final Exception exception) {
		final SessionState newState = state;
		final List<StatusCallback> targets = new ArrayList<StatusCallback>(callbacks);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (StatusCallback callback : targets) {
					callback.call(Session.this, newState, exception);
				}
			}
		});
	}
}
