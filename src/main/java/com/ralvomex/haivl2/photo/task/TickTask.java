/*
 * TimerTask run on the Timer's background thread; it only posts a PostTickRunnable to the
 * scheduler's Handler, so the tick work runs on that Handler's thread.
 */
package com.ralvomex.haivl2.photo.task;

import java.util.TimerTask;

class TickTask extends TimerTask {
	final TaskScheduler scheduler;

    TickTask(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
    	scheduler.mHandler.post(new PostTickRunnable(this) );
    }
}
