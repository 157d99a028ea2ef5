/*
 * Holds the loaded meme list and fetches it. loadMemes sends a signed GET for the memes list, and
 * MemesResponseHandler refills memes and notifies the listener. getMeme throws for any position
 * outside the list.
 */
package com.ralvomex.haivl2.meme;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.methods.HttpGet;

import app.http.RequestSender;
import app.http.RequestSigner;

public class MemeRepository {

    public List<Meme> memes = new ArrayList<Meme>();
    MemeListCallback listener;
    
    public Meme getMeme(int position) {
        return memes.get(position);
    }

    public void loadMemes() {
        HttpGet get = new HttpGet("http://api.xem.vn/api/method/memes.list");
        RequestSigner.signRequest(get, "http://api.xem.vn/api/method/memes.list");
        RequestSender.send(get, new MemesResponseHandler(this));
    }

    public int getMemeCount() {
        return memes.size();
    }
}
