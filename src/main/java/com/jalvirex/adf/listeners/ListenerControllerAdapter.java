/*
 * Stores the Context and TaskScheduler passed to the setters and returns them from the matching
 * getters; both stay null until set, and the class is abstract, so subclasses supply whatever else
 * ListenerController requires.
 */
package com.jalvirex.adf.listeners;

import android.content.Context;

import com.jalvirex.adf.core.CoreApplication.TaskScheduler;

/**
 * 该抽象类是对ListenerController的实现适配,用户可以根据需求实现指定的方法.
 */
public abstract class ListenerControllerAdapter implements ListenerController {

    private TaskScheduler scheduler = null;
    private Context context = null;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public TaskScheduler getTaskScheduler() {
        return this.scheduler;
    }

    @Override
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void setTaskScheduler(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

}
