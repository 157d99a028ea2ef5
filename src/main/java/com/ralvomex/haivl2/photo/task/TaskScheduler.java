/*
 * Drives both periodic tasks from a one-second Timer. The timer's TickTask posts each tick to a
 * Handler, so tick and onTick run on the Handler's thread. onCreate must run before onResume
 * starts ticking. onPause cancels the timer, and onResume creates a new one that ticks at once.
 */
package com.ralvomex.haivl2.photo.task;

import android.os.Handler;

import java.util.Timer;

public class TaskScheduler {
	private Timer timer;
	private NotificationChecker notificationChecker;
	private ReadStateFlusher flusher;
	
    /**
     * A Handler built with no arguments binds to the Looper of the thread that creates the
     * scheduler.
     */
    Handler mHandler = new Handler();
    
    final void tick() {    	
    	notificationChecker.tick();
    	flusher.tick();
    }
    
    public void onCreate() {
    	// At one tick per second this is ten minutes between checks, with the first check after
    	// five seconds.
    	notificationChecker = new NotificationChecker(600, 595);
    	flusher = new ReadStateFlusher(300); //5 mins
    }
    
    /**
     * Needs an earlier onResume, because timer is null until then.
     */
    public void onPause() {
    	timer.cancel();
    }

    public void onResume() {    	
    	timer = new Timer();
    	timer.schedule(new TickTask(this), 0, 1000);
    }
    
}
