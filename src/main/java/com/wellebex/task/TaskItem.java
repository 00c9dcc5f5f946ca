/*
 * Pairs a queued runnable with the dispatcher it came from; TaskQueue compares the task field by
 * identity.
 */
package com.wellebex.task;

/**
 * 排队的任务及其分配器
 */
final class TaskItem {
	final Runnable task;
	private final TaskDispatcher dispatcher;

	TaskItem(TaskDispatcher dispatcher, Runnable task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	final TaskDispatcher getDispatcher() {
		return dispatcher;
	}
}
