/*
 * Posts a like for one object URL to the Graph API likes endpoint, using the access token from the
 * public token field. It returns 1 when the response body parses as a JSON object, and -1 on a
 * transport failure or a body that is not JSON. The status code is not checked, so an error
 * response with a JSON object body also yields 1. onPostExecute only calls the superclass, so the
 * result is not acted on.
 */
package facebook;

import android.os.AsyncTask;

import app.promo.EventLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class LikeTask extends AsyncTask<String, Void, Integer>{
	/**
	 * This must be set before execute(); it is sent as the access_token form field.
	 */
	public String token;

	@Override
    protected Integer doInBackground(String... params) {
        // params[0] is the object URL to like, sent as the object form field.
        String url = params[0];
       
        String output = "";
        
        HttpClient httpClient = new DefaultHttpClient();
	    
	    try {
	    	HttpPost httpPost = new HttpPost("https://graph.facebook.com/me/og.likes");
	    	List<NameValuePair> form = new ArrayList<NameValuePair>();
	    	form.add(new BasicNameValuePair("access_token", token));
	    	form.add(new BasicNameValuePair("object", url));
	    	// The form is URL-encoded; an encoding failure from the entity constructor is an
	    	// IOException and returns -1.
	    	httpPost.setEntity(new UrlEncodedFormEntity(form));

	    	HttpResponse httpResponse;
	    	
			httpResponse = httpClient.execute(httpPost);	
			
			// The status line is read but ignored.
			httpResponse.getStatusLine();
	        
            HttpEntity entity = httpResponse.getEntity();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            entity.writeTo(out);
            out.close();
                
            output = out.toString();
                              
		} catch (ClientProtocolException e) {
			return -1;
		} catch (IOException e) {
			return -1;
		} finally {
			// This runs on the -1 return paths as well.
			httpClient.getConnectionManager().shutdown();
		}
	    
	    EventLogger.logEvent("Like task result: " + output);
	    
		try {
			// The body is parsed only to validate it; the parsed object is discarded.
			new JSONObject(output);
		} catch (JSONException e1) {
			e1.printStackTrace();
			
			return -1;
		}
	    
	    
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);     
    }

}
