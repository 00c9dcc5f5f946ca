/*
 * Keeps one lazily created single-thread executor that wraps each response in an Android Message
 * and sends it to the given handler, in submission order.
 */
package com.wellebex.sdk.util;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 在后台线程上转交回应：连接管理器停用时，回应不直接发给界面线程，而是排队后再交给handler
 */
public final class TaskExecutor {
	private static TaskExecutor instance = null;
	private ExecutorService executor = Executors.newSingleThreadExecutor();

	private TaskExecutor() {
	}

	public static synchronized TaskExecutor getInstance() {
		if (instance == null) {
			instance = new TaskExecutor();
		}
		return instance;
	}

	/**
	 * 排队转交回应；handler为空时丢弃
	 */
	public final void submit(final Handler handler, final ResponseMessage message) {
		// After shutdown the executor refuses new work, so execute throws
		// RejectedExecutionException until release drops the instance and getInstance builds a new
		// one.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				if (handler != null) {
					Message msg = new Message();
					msg.obj = message;
					handler.sendMessage(msg);
				}
			}
		});
	}

	/** 不再接受新任务，已排队的仍执行 */
	public static synchronized void shutdown() {
		if (instance != null) {
			instance.executor.shutdown();
		}
	}

	/** 释放实例，下次getInstance重新创建 */
	public static synchronized void release() {
		instance = null;
	}
}
