package com.ralvomex.haivl2.photo.read;

import app.promo.EventLogger;

import app.http.ResponseCallback;

import org.json.JSONObject;

/**
 * Clears the tracker's whole pending list on a successful reply. Null or failed replies leave it
 * intact.
 */
class MarkReadCallback implements ResponseCallback {
	final ReadStateTracker owner;

	MarkReadCallback(ReadStateTracker owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null)  {
			EventLogger.logEvent(result.toString());
			boolean success = result.optBoolean("Success");
			if (success) {
				owner.unreadIds.clear();
			}
		}
	}
}
