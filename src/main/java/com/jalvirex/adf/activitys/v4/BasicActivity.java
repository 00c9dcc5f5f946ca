/*
 * Base for support-library FragmentActivity screens that ties each one to the application's
 * TaskScheduler. onStart records the activity as the application's current one. registerListener
 * gives a ListenerController the scheduler, then the view, then this activity as context.
 * startTask submits a callback to the same scheduler.
 */
package com.jalvirex.adf.activitys.v4;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.jalvirex.adf.core.CallBack.SchedulerCallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.CoreApplication.TaskScheduler;
import com.jalvirex.adf.listeners.ListenerController;

/**
 * 基于Android支持库中fragment的所有Activity的基类
 */
public class BasicActivity extends FragmentActivity{

	private TaskScheduler getTaskScheduler() {
		return ((CoreApplication) getApplication()).getScheduler();
	}

	@Override
	protected void onStart() {
		// Because this runs on every start, TaskScheduler.start uses the most recently started
		// activity as its context.
		super.onStart();
		((CoreApplication) getApplication()).setCurrentActivity(this);
	}

	/**
	 * 为一个界面元素注册一个事件监听器
	 * @param sequence 注册的顺序号
	 * @param listen 需要注册的View对象
	 * @param controller 事件监听的控制对象
	 */
	public void registerListener(int sequence,
								 View listen,
								 ListenerController controller) {

		controller.setTaskScheduler(getTaskScheduler());
		controller.register(sequence,
				listen);
		controller.setContext(this);
	}

	/**
	 * 发起一个任务调度
	 * @param callBack 任务调度的服务回调对象。
	 */
	public void startTask(SchedulerCallBack callBack) {
		getTaskScheduler().start(callBack);
	}
}
