/*
 * Tracks which photos a logged-in user has viewed and reports them to the server in batches.
 * processId records a new id in the persistent PhotoReadStore and in the in-memory pendingIds
 * list. sendReadState posts the pending ids as a comma-joined string, and MarkReadCallback removes
 * the sent ids after a successful reply. loadState has to run before processId, because the
 * store's list is null until loaded. pendingIds itself is never persisted.
 */
package com.ralvomex.haivl2.photo.read;

import android.content.Context;
import android.text.TextUtils;

import bean.ImageInfo;

import com.ralvomex.haivl2.HaivlApp;

import app.promo.EventLogger;

import app.http.RequestSender;
import app.http.RequestSigner;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ReadStateTracker {
    /**
     * Caps both the saved store size and the length of the pending list.
     */
    private static final int MAX_READ_LOGS = 2000;

    PhotoReadStore photoStore = new PhotoReadStore(this);

    /**
     * Package-private so MarkReadCallback can copy and prune it.
     */
    List<String> pendingIds;

    public ReadStateTracker() {
        photoStore.setMaxSize(MAX_READ_LOGS);
        pendingIds = new ArrayList<String>();
    }
    
    public void processId(String id, String tag) {
    	if (! HaivlApp.getInstance().getUserManager().isLoggedIn()) {
    		return;
    	}
    	// For an id already stored with tag "unread", add changes nothing, but the id is appended
    	// to pendingIds again.
    	if (! photoStore.contains(id) || tag.equals("unread")) {            
			EventLogger.logEvent("Process unread id:" + id);
            photoStore.add(id);
            // Once 2000 ids are pending, new ids are still stored but not queued until a
            // successful send prunes the list.
            if (pendingIds.size() < MAX_READ_LOGS) {
                pendingIds.add(id);
            }
        }
    }

    public void onImageViewed(ImageInfo image) {
    	
    	if (image == null) {
    		return;
    	}
    	
    	// Only images flagged new are tracked, and listType serves as the tag.
    	if (image.isNew) {
    		processId(String.valueOf(image.imageId), image.listType);
    	}
    }

    public String getPendingIds() {
        if (pendingIds.size() <= 0) {
            return "";
        }

        // Example: pending ["3","9"] gives "3,9".
        return TextUtils.join(",", pendingIds);
    }

    public void sendReadState() {
    	if (! HaivlApp.getInstance().getUserManager().isLoggedIn()) {
    		return;
    	}
    	
        if (pendingIds.size() <= 0) {
            return;
        }
        
        try {
        	EventLogger.logEvent("Markread Running...");
        	String ids = getPendingIds();
        	
        	String url = "https://api.funsite.example/api/method/users.markread2";
        	HttpPost request = new HttpPost(url);
        	RequestSigner.signRequest(request, url);
        	
        	JSONObject params = new JSONObject(); 

            try {
    			params.put("photoIds", ids);
    		} catch (JSONException e) {
    			e.printStackTrace();
    		}            
            
            // The body is a JSON object with one string field, for example {"photoIds":"3,9"}.
            request.setEntity(new StringEntity(params.toString()));

            HaivlApp.getInstance().getUserManager().addUserTokenHeader(request);
            // The callback copies pendingIds here, so ids queued while the request is in flight
            // survive a successful reply.
            RequestSender.send(request, new MarkReadCallback(this));
        } catch (Exception e) {
        }
    }    

    public void loadState(Context ctx) {
        photoStore.load(ctx);
    }

    /**
     * The store's cap of 2000 limits how many ids are written.
     */
    public void saveState(Context ctx) {
        photoStore.save(ctx);
    }

}
