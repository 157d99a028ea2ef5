/*
 * Callback for loading the meme list: either success, or a readable error message.
 */
package com.ralvomex.haivl2.meme;

public interface MemeListCallback {
    void onMemesLoaded ();
    void onLoadError(String error);
}
