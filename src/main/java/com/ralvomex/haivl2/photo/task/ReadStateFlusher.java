/*
 * PeriodicTask, counting from zero, that flushes the app tracker's pending read ids each time its
 * interval elapses.
 */
package com.ralvomex.haivl2.photo.task;

import com.ralvomex.haivl2.HaivlApp;

public class ReadStateFlusher extends PeriodicTask {

	public ReadStateFlusher(int time) {
		super(time, 0);
	}

	@Override
	public void onTick() {
		HaivlApp.getInstance().getReadStateTracker().sendReadState();
	}

}
