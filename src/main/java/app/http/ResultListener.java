/*
 * Called by JsonFetchTask: onSuccess with the parsed body, onFailure when none was obtained.
 */
package app.http;

import org.json.JSONObject;

public interface ResultListener {
	void onSuccess(JSONObject json);
	
	void onFailure();
}
