/*
 * Executes a prebuilt request on a background thread and always hands the callback a result: the
 * parsed JSONObject, or null. Unlike JsonFetchTask, it does not check the status code, so an error
 * response whose body is a JSON object is still delivered as a result. Each fetch creates its own
 * client, logs the URI and status through EventLogger, and shuts the client down in finally.
 */
package app.http;

import android.os.AsyncTask;
import android.util.Log;

import app.promo.EventLogger;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class RequestTask extends AsyncTask<HttpRequestBase, Void, JSONObject>{
	
	private  final HttpRequestBase request;
	private  final ResponseCallback callback;
	
	RequestTask(HttpRequestBase request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}

	protected JSONObject fetch(HttpRequestBase... params) {
		HttpClient httpclient = new DefaultHttpClient();
		EventLogger.logEvent("Request: " + request.getURI());
		// The request that is executed is the first execute() argument; the field is only used for
		// the log line above.
		HttpRequestBase httpRequest = params[0];
		try {
			HttpResponse response = httpclient.execute(httpRequest);

			EventLogger.logEvent("Status: "	+ response.getStatusLine().getStatusCode());

			// Decoding uses the entity's declared charset and falls back to UTF-8 only when none
			// is declared.
			String responseEntityString = EntityUtils.toString(
					response.getEntity(), "UTF-8");
			try {
				return new JSONObject(responseEntityString);
			} catch (JSONException e) {
				Log.e("AppLogTag", e.getMessage());
			}

		} catch (ClientProtocolException e) {
			Log.d("AppLogTag", e.getMessage());
		} catch (IOException e) {
			Log.d("AppLogTag", e.getMessage());
		} catch (Exception e) {
			Log.d("AppLogTag", e.getMessage());
		} finally {
			httpclient.getConnectionManager().shutdown();
		}

		return null;
	}

	protected void deliverResult(JSONObject result) {
		super.onPostExecute(result);
		EventLogger.logEvent("Async Request: " + result);
		// This is called for null too, so callbacks must handle a null json.
		callback.onResult(result);
	}

	@Override
	protected JSONObject doInBackground(HttpRequestBase... params) {
		return fetch(params);
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		deliverResult(result);		
	}
	
}
