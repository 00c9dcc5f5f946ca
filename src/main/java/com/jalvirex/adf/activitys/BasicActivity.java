package com.jalvirex.adf.activitys;

import android.app.Activity;
import android.view.View;

import com.jalvirex.adf.core.CallBack.SchedulerCallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.CoreApplication.TaskScheduler;
import com.jalvirex.adf.listeners.ListenerController;

/**
 * 所有Activity的基类
 */
public class BasicActivity extends Activity{

    /**
     * The cast holds only when the manifest names CoreApplication or a subclass as the application
     * class.
     */
    private TaskScheduler getTaskScheduler() {
        return ((CoreApplication) getApplication()).getScheduler();
    }

    @Override
    protected void onStart() {
        // Each start records this activity on the application through setCurrentActivity, so the
        // most recently started activity replaces any earlier one.
        super.onStart();
        ((CoreApplication)getApplication()).setCurrentActivity(this);
    }

    /**
     * 注册一个事件监听器
     * @param sequence 注册的顺序号
     * @param listen 需要注册的View对象
     * @param controller 事件监听的控制对象
     */
    public void registerListener(int sequence,
                                 View listen,
                                 ListenerController controller) {

        // The scheduler is handed over before register is called, and the context only afterwards,
        // so register runs while the controller's context is still unset.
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
