/*
 * Delayed Runnable that hides the owner's controls and sets touchState to 2.
 */
package com.ralvomex.haivl2.photo;

class TouchTimeoutTask implements Runnable {
    final ViewWrapper owner;

    TouchTimeoutTask(ViewWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hideControls();
        owner.touchState = 2;
    }
}
