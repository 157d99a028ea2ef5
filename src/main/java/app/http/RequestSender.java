/*
 * Starts a RequestTask whose callback gets the parsed JSON, or null, on the UI thread.
 */
package app.http;

import org.apache.http.client.methods.HttpRequestBase;

public class RequestSender {
	public static void send(HttpRequestBase request, ResponseCallback responseCallback) {
		new RequestTask(request, responseCallback).execute(request);
	}	
}
