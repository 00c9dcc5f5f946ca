/*
 * The body of the dispatcher's single background thread, which takes TaskItems from the shared
 * queue forever and dispatches each one.
 */
package com.wellebex.task;

final class TaskWorker extends Thread {
	@Override
	public final void run() {
		while (true) {
			TaskItem i;
			// The poll and the dispatch both happen under emptyBuffer's lock, so tasks run one at
			// a time. wait() gives up the lock while the queue is empty, and only a notify on
			// emptyBuffer wakes the worker again.
			synchronized (TaskDispatcher.emptyBuffer) {
				i = TaskDispatcher.queue.poll();
				if (i == null) {
					try {
						TaskDispatcher.emptyBuffer.wait();
					} catch (InterruptedException e) {

						// An interrupt is only printed, and the loop polls again.
						e.printStackTrace();
					}
				} else {
					TaskDispatcher d = i.getDispatcher();
					if (d != null) {
						try {
							d.dispatch(i);
						} catch (RuntimeException e) {

							// A RuntimeException from a task is printed, and the worker keeps
							// running.
							e.printStackTrace();
						}
					}
				}
			}
		}
	}
}
