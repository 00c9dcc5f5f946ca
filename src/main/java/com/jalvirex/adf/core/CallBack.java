/*
 * SchedulerCallBack does the work and reports through MessageAction, which delivers the results to
 * a MessageCallBack.
 */
package com.jalvirex.adf.core;

import android.content.Context;
import android.os.Bundle;

/**
 * 任务调度的回调接口
 */
public interface CallBack {

	/**
	 * 在调度线程中执行的任务, 通过MessageAction把结果交回界面线程.
	 */
	interface SchedulerCallBack {
		void handler(MessageAction action);
	}

	/**
	 * 在界面线程中处理任务结果.
	 */
	interface MessageCallBack {
		void handler(Context context, int what, Bundle bundle);
	}
}
