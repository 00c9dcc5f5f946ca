/*
 * Declares a single readiness query, isReady, for receivers of tasks.
 */
package com.wellebex.task;

/**
 * 任务的接收者
 */
interface TaskListener {

	boolean isReady();
}
