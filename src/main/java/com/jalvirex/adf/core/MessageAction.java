/*
 * Holds a Context and a Handler so that scheduler-side code can hand results to a callback on the
 * Handler's thread.
 */
package com.jalvirex.adf.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

/**
 * 任务结果的传递者: 把调度线程中得到的结果交给界面线程的回调.
 */
public class MessageAction {

	private final Context context;

	private final Handler handler;

	public MessageAction(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	/**
	 * 在界面线程中以context调用callBack.
	 *
	 * @param what 结果代码
	 * @param bundle 结果数据, 可为null
	 * @param callBack 界面线程的回调
	 */
	public void transferAction(final int what, final Bundle bundle, final CallBack.MessageCallBack callBack) {
		// post returns at once. callBack runs later with the stored context, so a null callBack
		// fails only then, on the handler's thread.
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.handler(context, what, bundle);
			}
		});
	}

	public Context getContext() {
		return context;
	}
}
