/*
 * Measures a fixed span with System.nanoTime: start stamps the begin time once, isDone turns true
 * only while running and after the span passes, and reset allows a restart.
 */
package com.zalvitix.statisticstools;

public class Timer {
	private long nanosDuration;
	private long nanosStart;
	private boolean running;
	
	public Timer(long secondsDuration) {
		nanosDuration = secondsDuration * 1000000000L;
	}
	
	public boolean start() {
		if(running) return false;
		nanosStart = System.nanoTime();
		return (running = true);
	}
	
	public boolean isDone() {
		if(!running) return false;
		long timeToAdd = System.nanoTime() - nanosStart;
		if(timeToAdd > nanosDuration) return true;
		return false;
	}
	
	public void reset() {
		running = false;
	}
}
