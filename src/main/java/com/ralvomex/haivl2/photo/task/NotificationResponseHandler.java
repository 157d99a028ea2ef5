/*
 * Posts a CountEvent on the app event bus when the reply has Success true and UnreadNotifications
 * above zero.
 */
package com.ralvomex.haivl2.photo.task;

import com.ralvomex.haivl2.HaivlApp;
import com.ralvomex.haivl2.event.CountEvent;

import app.http.ResponseCallback;

import org.json.JSONObject;

class NotificationResponseHandler implements ResponseCallback {
	final NotificationChecker owner;

	NotificationResponseHandler(NotificationChecker owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result == null) {
			return;
		}
		
		if (result.optBoolean("Success")) {
			// optInt gives 0 for a missing field, so no event is posted in that case.
			int n = result.optInt("UnreadNotifications");
			if (n > 0) {
        		CountEvent event = new CountEvent(n);
        		HaivlApp.getEventBus().post(event);
			}
		}
	}
	
}
