/*
 * Runs one HTTP request off the UI thread and hands the parsed JSON body to the owning
 * RequestManager's listener on the UI thread. The request is either a GET built from url and
 * signed by RequestSigner, or the prebuilt httpRequest, so one of those public fields must be set
 * before execute(). doInBackground calls executeRequest, which returns null when there is no
 * request, the status is not 200, the transport fails or the body does not parse. onPostExecute
 * passes that value to deliverResult, which sends null to onFailure and anything else to
 * onSuccess. Each run creates its own client and shuts down its connection manager afterwards.
 */
package app.http;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import app.promo.EventLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.json.JSONException;
import org.json.JSONObject;

class JsonFetchTask extends AsyncTask<Void, Void, JSONObject>{
	/**
	 * A non-empty url takes precedence, so httpRequest is used only when url is null or "".
	 */
	public String url = null;
	public HttpRequestBase httpRequest = null;
	
	/**
	 * The listener is read from the manager at delivery time, so whichever listener is set when
	 * the task finishes gets the result.
	 */
	final RequestManager manager;
	
	JsonFetchTask(RequestManager manager){
		this.manager = manager;
	}

	protected JSONObject executeRequest(Void... params) {
		JSONObject jsonObject = null;
	    String output;
	    
	    BasicHttpParams httpParams = new BasicHttpParams(); 
	    HttpClient httpClient = new DefaultHttpClient(httpParams);
	    
	    HttpRequestBase request = null;
	    
	    if (!TextUtils.isEmpty(url)){
	    	request = new HttpGet(url);		 	    
	    	// The url string itself is the signed data; besides Authorization this sets the Accept
	    	// and Content-Type headers.
	    	RequestSigner.signRequest(request, url);
	    } else if (null != httpRequest){
	    	request = httpRequest;
	    } else {
	    	// No network call is made, and the null result leads to onFailure.
	    	return null;
	    }
	    
	    HttpResponse httpResponse;
		try {
			httpResponse = httpClient.execute(request);	
			
			StatusLine statusLine = httpResponse.getStatusLine();
	        int statusCode = statusLine.getStatusCode();
	        // Only exactly 200 counts; any other code, such as 204 or 404, takes the error branch.
	        if(statusCode == 200) {
	            ByteArrayOutputStream out = new ByteArrayOutputStream();
	            // The whole body is buffered in memory, and toString() decodes it with the
	            // platform default charset.
	            httpResponse.getEntity().writeTo(out);
	            out.close();
	                
	            output = out.toString();
	        } else{
	        	// Closing the content stream releases the connection before the throw; the
	        	// IOException is caught below, so jsonObject stays null.
	        	httpResponse.getEntity().getContent().close();
		    	EventLogger.logEvent("Error:" + statusLine.getStatusCode());
		      	throw new IOException(statusLine.getReasonPhrase());  
	        }
	        
	        try {
				// A body that is not a JSON object, for example "[1,2]" or an empty string, leaves
				// jsonObject null.
				jsonObject = new JSONObject(output);
			} catch (JSONException e) {
				e.printStackTrace();
			}
	          
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
	    } finally {
	    	// This runs on every exit path, including the throw for a non-200 status.
	    	httpClient.getConnectionManager().shutdown();
	    }
	    
	    return jsonObject;
	}

	protected void deliverResult(JSONObject result) {
		super.onPostExecute(result);		
		// Any exception thrown while calling the listener is logged and swallowed here, so it
		// never reaches the UI thread's looper.
		try{
			if(result != null){
				manager.listener.onSuccess(result);	
			}else{
				manager.listener.onFailure();
			}
		}catch(Exception e){
			 Log.e("Exchange Class" , "Exchange " + e.getMessage());
			 e.printStackTrace();  
		}		
		
		
	}
	
	@Override
	protected JSONObject doInBackground(Void... params) {
		return executeRequest(params);
	}
	
	@Override
	protected void onPostExecute(JSONObject result) {
		deliverResult(result);
	}
}
