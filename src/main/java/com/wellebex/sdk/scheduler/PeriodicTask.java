package com.wellebex.sdk.scheduler;

/**
 * A task that the scheduler runs again and again, every intervalMs milliseconds, while it is
 * registered.
 */
public abstract class PeriodicTask {

	private int intervalMs;

	public final void setIntervalMs(int intervalMs) {
		this.intervalMs = intervalMs;
	}

	public final int getIntervalMs() {
		return intervalMs;
	}

	public abstract void execute();
}
