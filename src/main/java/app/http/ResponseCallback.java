/*
 * Receives a RequestTask result on the UI thread; json is null on any failure.
 */
package app.http;

import org.json.JSONObject;

public interface ResponseCallback { 
	void onResult(JSONObject json);
}
