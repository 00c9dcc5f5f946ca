/*
 * Unsynchronized first-in first-out list of task items; poll returns null when empty.
 */
package com.wellebex.task;

import java.util.LinkedList;

/**
 * 等待工作线程执行的任务；调用者持有 TaskDispatcher.emptyBuffer 锁
 */
final class TaskQueue {
	private final LinkedList<TaskItem> items = new LinkedList<TaskItem>();

	final void add(TaskItem item) {
		items.add(item);
	}

	final TaskItem poll() {
		return items.poll();
	}

	/**
	 * 从队列中去掉尚未执行的同一任务
	 *
	 * @return 去掉了任务时为true
	 */
	final boolean remove(Runnable task) {
		for (TaskItem item : items) {
			// Matches by reference, and removes only the first item holding that runnable.
			if (item.task == task) {
				return items.remove(item);
			}
		}
		return false;
	}
}
