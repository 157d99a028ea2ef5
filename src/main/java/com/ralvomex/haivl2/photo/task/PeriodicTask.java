/*
 * Counter that calls onTick once every time calls to tick, starting from the given count.
 */
package com.ralvomex.haivl2.photo.task;

public abstract class PeriodicTask {	
	private int time;
	private int count;
	
	public PeriodicTask(int time, int count) {
		this.time = time;
		this.count = count;
	}
	
	public abstract void onTick();
	
	public void tick() {
		count ++;
		// Example: time 300 and count 0 fire on ticks 300, 600 and so on.
		if (count >= time) {
			count = 0;
			onTick();
		}
	}
}
