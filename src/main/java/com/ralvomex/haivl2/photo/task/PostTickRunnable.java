/*
 * Runs TaskScheduler.tick on the Handler's thread after TickTask posts it from the timer thread.
 */
package com.ralvomex.haivl2.photo.task;

class PostTickRunnable implements Runnable {
	final TickTask tickTask;
    PostTickRunnable(TickTask tickTask) {
        this.tickTask = tickTask;
    }
    @Override
    public void run() {
    	tickTask.scheduler.tick();
    }
}
