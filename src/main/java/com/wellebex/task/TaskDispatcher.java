/*
 * Runs queued tasks on one shared worker thread. The static block creates the TaskQueue, then
 * starts a TaskWorker, which polls the queue under emptyBuffer's lock and passes each TaskItem to
 * its own dispatcher. schedule defers a runnable through a Timer and a ScheduledTask.
 */
package com.wellebex.task;

import java.util.Timer;

/**
 * 任务分配器
 */
public final class TaskDispatcher {

	/** 工作线程等待与唤醒所用的锁对象,须在启动工作线程之前初始化 */
	public static byte[] emptyBuffer = new byte[0];

	public TaskDispatcher() { }

	TaskListener listener;
	static TaskQueue queue;

	private static Thread worker;

	static {
		// 要先生成队列,否则可能出现对队列的同步访问时队列未初始化的情况
		if (queue == null) {
			queue = new TaskQueue();
		}

		// 要先生成队列再启动工作
		if (worker == null) {
			worker = new TaskWorker();
			worker.start();
		}
	}

	public final void dispatch(TaskItem item) {
		// When the worker calls this, it has already polled the item, so remove finds nothing and
		// the task runs on the worker thread. A task that is still queued is removed instead of
		// run.
		if (!queue.remove(item.task)) {
            if (item.task != null) {
                item.task.run();
            } else {
                if (listener != null && listener.isReady()) {

                }
            }
		}
	}

	public final void schedule(Runnable runnable, long delay) {
		// Each call creates its own java.util.Timer, and therefore its own timer thread.
		new Timer().schedule(new ScheduledTask(this, runnable), delay);
	}

}
