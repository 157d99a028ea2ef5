/*
 * Keeps an ordered list of string ids, newest first, as a JSON array string in a private
 * SharedPreferences file named after the store, under the key storeName + "_data". ids stays null
 * until load runs, and isLoaded reports exactly that, so contains, add, remove and save all need
 * load first. add skips duplicates and inserts at the front. save writes only the first maxSize
 * entries, so the oldest ids drop out once the list grows past the cap.
 */
package com.ralvomex.haivl2.photo.read;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReadStore {
    /**
     * Default cap, changed through setMaxSize.
     */
    private int maxSize = 500;
    private String storeName;

    public List<String> ids;

    public ReadStore(String storeName) {
        this.storeName = storeName;
        this.ids = null;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public boolean isLoaded() {
        return (ids != null);
    }

    public void load(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        ids = new ArrayList<String>();

        try {
            // With nothing saved, the default "{}" is not a JSON array, so parsing throws; the
            // warning is logged and the list stays empty.
            JSONArray json = new JSONArray(settings.getString(storeName + "_data", "{}"));
            for (int i = 0; i < json.length(); i++) {
                String value = json.getString(i);
                ids.add(value);
            }
        } catch (JSONException e) {
            Log.w("HaivlLogTag", storeName + " load failed!");
        }
    }

    public void save(Context ctx) {
        // Example: with 650 ids and maxSize 500, indices 0 to 499, the newest 500, are saved;
        // memory keeps all 650 until the next load.
        int n = maxSize;
        if (ids.size() < n) {
            n = ids.size();
        }

        SharedPreferences settings = ctx.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        JSONArray array = new JSONArray();
        for (int i = 0; i < n; i++) {
            array.put(ids.get(i));
        }
        editor.putString(storeName + "_data", array.toString());
        // commit writes synchronously, and its result is not checked.
        editor.commit();
    }

    /**
     * Linear scan; add and processId pay this cost on every call.
     */
    public boolean contains(String id) {
        boolean found = false;
        for (int i = 0; i < ids.size(); i++) {
            String v = ids.get(i);
            if (v.equals(id)) {
                found = true;
                break;
            }
        }
        return found;
    }

    public void add(String id) {
        if (!contains(id)) {
            // Front insertion keeps the newest ids first, which is what save's truncation relies
            // on.
            ids.add(0, id);
        }
    }
    
    public void remove(String id) {
    	int i = 0;
    	// Removes every occurrence; i is not advanced after a removal because the next element
    	// shifts into position i.
    	while (i < ids.size()) {
    		String v = ids.get(i);
    		if (v.equals(id)) {
    			ids.remove(i);
    			Log.d("HaivlLogTag", storeName + "remove ok" + id);
    			continue;
    		}
    		i++;
    	}
    }
}
