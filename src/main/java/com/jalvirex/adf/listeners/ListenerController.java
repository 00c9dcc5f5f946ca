/*
 * Contract for objects that attach handlers to views. They carry the Context and TaskScheduler
 * they use, and register receives each view with its sequence number.
 */
package com.jalvirex.adf.listeners;

import android.content.Context;
import android.view.View;

import com.jalvirex.adf.core.CoreApplication.TaskScheduler;

/**
 * 界面事件的控制对象: 由BasicActivity.registerListener注册到View上.
 */
public interface ListenerController {

	/**
	 * @param sequence 注册的顺序号
	 * @param view 需要注册的View对象
	 */
	void register(int sequence, View view);

	Context getContext();

	void setContext(Context context);

	TaskScheduler getTaskScheduler();

	void setTaskScheduler(TaskScheduler scheduler);
}
