package com.ralvomex.haivl2.photo.read;

import app.promo.EventLogger;

import app.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Takes the ids it was made with, the ones sent, off the tracker's pending list on a successful
 * reply; ids queued since stay. Null or failed replies leave the list intact.
 */
class MarkReadCallback implements ResponseCallback {
	final ReadStateTracker owner;
	final List<String> sentIds;

	MarkReadCallback(ReadStateTracker owner) {
		this.owner = owner;
		this.sentIds = new ArrayList<String>(owner.pendingIds);
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null)  {
			EventLogger.logEvent(result.toString());
			boolean success = result.optBoolean("Success");
			if (success) {
				for (String id : sentIds) {
					owner.pendingIds.remove(id);
				}
			}
		}
	}
}
