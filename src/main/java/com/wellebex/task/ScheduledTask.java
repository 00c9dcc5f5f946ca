/*
 * Timer callback that, when due, enqueues its runnable with its dispatcher under the emptyBuffer
 * lock and wakes one thread waiting on that lock.
 */
package com.wellebex.task;

import java.util.TimerTask;

/**
 * 到时把任务交给工作线程
 */
final class ScheduledTask extends TimerTask {
	private final TaskDispatcher dispatcher;
	private final Runnable runnable;

	ScheduledTask(TaskDispatcher dispatcher, Runnable runnable) {
		this.dispatcher = dispatcher;
		this.runnable = runnable;
	}

	@Override
	public void run() {
		synchronized (TaskDispatcher.emptyBuffer) {
			TaskDispatcher.queue.add(new TaskItem(dispatcher, runnable));
			TaskDispatcher.emptyBuffer.notify();
		}
	}
}
