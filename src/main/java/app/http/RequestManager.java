/*
 * Process-wide, lazily created holder for at most one JsonFetchTask and the ResultListener that
 * receives its result. fetchUrl and sendRequest start a task only when none exists or the last one
 * has FINISHED; a call made while a task is pending or running is dropped, not queued. cancel
 * clears the listener and cancels the current task.
 */
package app.http;

import android.os.AsyncTask;

import org.apache.http.client.methods.HttpRequestBase;

public class RequestManager {
	ResultListener listener;
	private JsonFetchTask task;
	public static RequestManager instance;
	
	public static RequestManager getInstance(){
		if(instance == null){
			instance = new RequestManager();
		}
		
		return instance;
	}
	
	public void cancel(){
		this.listener = null;
		
		try{	
			if (task != null){
				// A cancelled AsyncTask does not run onPostExecute, so no listener callback
				// follows.
				task.cancel(true);
			}
		}catch(Exception e){
		}
	}
	
	public void setListener(ResultListener listener){
		this.listener = listener;
	}
	
	public void sendRequest(HttpRequestBase request){
		if(task == null || task.getStatus() == AsyncTask.Status.FINISHED){
			task = new JsonFetchTask(this);
			// Clearing url makes executeRequest use httpRequest.
			task.url = null;
			task.httpRequest = request;
			
			task.execute();
		}
	}
	
	public void fetchUrl (String url) {
		if(task == null || task.getStatus() == AsyncTask.Status.FINISHED){
			task = new JsonFetchTask(this);
			task.url = url;
			task.httpRequest = null;
			
			task.execute();
		}		
	}
}
