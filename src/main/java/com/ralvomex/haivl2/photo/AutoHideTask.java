/*
 * Runnable posted with a delay that hides the owner's action bar and marks its controls hidden.
 */
package com.ralvomex.haivl2.photo;

import android.util.Log;

class AutoHideTask implements Runnable {
    final ViewWrapper owner;

    AutoHideTask(ViewWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log.d("HaivlLogTag", "Autohide!");
        owner.hideControls();
        owner.touchState = 2;
    }
}
