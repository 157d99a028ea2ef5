// Stand-in for the Facebook SDK's UiLifecycleHelper: makes an activity's session active (reopening
// a cached token at once) and keeps the activity's callback on the active session.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {

	private final Activity activity;
	private final Session.StatusCallback callback;
	private Session registered;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	public void onCreate(Bundle savedInstanceState) {
		Session session = Session.getActiveSession();
		if (session == null || session.isClosed() || !session.belongsTo(activity)) {
			session = new Session(activity);
			String token = session.storedToken();
			if (token != null) {
				session.open(token, null);
			}
			Session.setActiveSession(session);
		}
		register(session);
	}

	public void onResume() {
		Session active = Session.getActiveSession();
		if (active != null && active != registered) {
			register(active);
		}
	}

	public void onPause() {
	}

	public void onDestroy() {
		if (registered != null) {
			registered.removeCallback(callback);
		}
		Session active = Session.getActiveSession();
		if (active != null) {
			active.removeCallback(callback);
		}
		registered = null;
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * An empty body in this stub, while the SDK's helper passes the result on to the active
	 * session to finish a login or permission request; logins here finish without it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
	}

	private void register(Session session) {
		if (callback == null) {
			registered = session;
			return;
		}
		if (registered != null) {
			registered.removeCallback(callback);
		}
		session.addHelperCallback(callback);
		registered = session;
	}
}
