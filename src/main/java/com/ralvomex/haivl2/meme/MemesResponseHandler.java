/*
 * Turns the memes list response into Meme objects in the repository and tells the repository's
 * listener how the load went. On success the old list is cleared and rebuilt from the Memes array
 * before onMemesLoaded is called. When Success is false, the Error code goes through ErrorMessages
 * to get a message. A null response reports a fixed message. When no listener is set, the result
 * is stored without any call.
 */
package com.ralvomex.haivl2.meme;

import org.json.JSONArray;
import org.json.JSONObject;

import app.http.ResponseCallback;

import user.a.ErrorMessages;

class MemesResponseHandler implements ResponseCallback {
    final MemeRepository repository;

    MemesResponseHandler(MemeRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onResult(JSONObject jObject) {
        if (jObject != null) {
            // optBoolean gives false when Success is missing, so such a response takes the error
            // path.
            boolean success = jObject.optBoolean("Success");
            if (success) {
                repository.memes.clear();
                JSONArray memes = jObject.optJSONArray("Memes");
                for (int i = 0; i < memes.length(); i++) {
                    JSONObject o = memes.optJSONObject(i);
                    Meme m = new Meme();
                    m.bottomText = o.optString("BottomText");
                    m.caption = o.optString("Caption");
                    m.description = o.optString("Description");
                    // Missing fields come through as empty strings, or as 0 for the id and use
                    // count, because the opt getters return those defaults.
                    m.id = o.optInt("Id");
                    m.imageUrl = o.optString("ImageUrl");
                    m.topText = o.optString("TopText");
                    m.usedTimes = o.optInt("UsedTimes");
                    repository.memes.add(m);
                }
                if (repository.listener != null) {
                    repository.listener.onMemesLoaded();
                }
            } else {
                int error = jObject.optInt("Error");
                if (repository.listener != null) {
                    repository.listener.onLoadError(ErrorMessages.getErrorMessage(error, jObject));
                }
            }
        } else {
            // A null response reports an error to the listener too.
            if (repository.listener != null) {
                repository.listener.onLoadError("Có lỗi xảy ra!");
            }
        }
    }
}
