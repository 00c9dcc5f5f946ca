package com.wellebex.sdk.scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs each registered PeriodicTask's execute() every getIntervalMs() milliseconds (the first run
 * at once) on one background thread, until it is unregistered. Registering a task again restarts
 * it with its current interval; a task with no interval runs once.
 */
public final class TimerUtil {

	private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	private static final Map<PeriodicTask, ScheduledFuture<?>> tasks = new HashMap<PeriodicTask, ScheduledFuture<?>>();

	private TimerUtil() {
	}

	public static synchronized void register(final PeriodicTask task) {
		if (task == null) {
			return;
		}
		unregister(task);
		Runnable run = new Runnable() {
			@Override
			public void run() {
				try {
					task.execute();
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		};
		int interval = task.getIntervalMs();
		tasks.put(task, interval > 0 ? scheduler.scheduleWithFixedDelay(run, 0, interval, TimeUnit.MILLISECONDS)
				: scheduler.schedule(run, 0, TimeUnit.MILLISECONDS));
	}

	public static synchronized void unregister(PeriodicTask task) {
		ScheduledFuture<?> future = tasks.remove(task);
		if (future != null) {
			future.cancel(false);
		}
	}
}
