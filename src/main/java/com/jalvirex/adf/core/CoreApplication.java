/*
 * Boots the framework when the process starts. onCreate loads the XML configuration into
 * ConfigStore and may point Logger at a file. It then builds a main-thread Handler that logs
 * server callback text, and finally creates the TaskScheduler from the threadpool MODE_TACTICS
 * setting. Activities record themselves through setCurrentActivity, and TaskScheduler.start reads
 * that field to choose the context for each task's MessageAction. getScheduler returns null until
 * onCreate has run, and onTerminate shuts the pool down.
 */
package com.jalvirex.adf.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CoreApplication  extends  Application {
	private Handler mainHandler = null;

	/**
	 * 任务管理器
	 */
	public TaskScheduler getScheduler() {
		return scheduler;
	}

	private TaskScheduler scheduler = null;

	Context currentActivity = null;
	@Override
	public void onCreate() {
		super.onCreate();
		// Configuration is loaded first because both the logger mode and the thread-pool mode
		// below are read from it.
		ConfigStore.initialize(getResources().getXml(Utilities.getResourceID(this.getApplicationContext(),
				"xml",
				"configuration")));
		
		// 初始化日志输出方式
		String outputWay = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
		
		// File output is set up only for LOG.ALL or LOG.FILE, compared case-insensitively; for any
		// other value no stream is given to Logger here.
		if (outputWay.equalsIgnoreCase("LOG.ALL") || outputWay.equalsIgnoreCase("LOG.FILE")) {
			// 判断SD是否存在，如果存在则将日志写入/sdcard/jalvirex/app.log
			// 如果不存在则写入应用私有目录下的thinkive.log文件
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				// Writes to jalvirex/app.log on external storage; a new FileOutputStream without
				// the append flag truncates the log on each start.
				File file = new File(Environment.getExternalStorageDirectory() + "/jalvirex", "app.log");
				try {
					File f = file.getParentFile();
					// If the directory cannot be made, the FileOutputStream constructor throws
					// FileNotFoundException, which is logged and leaves file logging unset.
					if (!f.exists()) {
						f.mkdir();
					}
					Logger.initOutputStream(new FileOutputStream(file));
				}
				catch (FileNotFoundException e) {
					Log.e("JALVIREX.LOGGER", "构造日志文件出错.", e);
				}
			}
			else {
				try {
					// Without mounted external storage, the log goes to an app-private file opened
					// in append mode, so earlier runs' output is kept.
					Logger.initOutputStream(openFileOutput("jalvirex.log", Context.MODE_APPEND));
				} catch (FileNotFoundException e) {
					Log.e("JALVIREX.LOGGER", "构造日志文件出错.", e);
				}
			}
		}
		mainHandler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				switch(msg.what){
				case CoreMessage.EXCEPTION:
					break;
				case CoreMessage.CALLBACK:
					// 服务端回调中有CODEMSG时记录CODEMSG，否则记录MESSAGE
					if(msg.obj instanceof String){
						String s=msg.obj.toString();
						// For example, {"CODEMSG":"ok","MESSAGE":"done"} logs only "ok".
						Map<String,Object> map=(Map<String,Object>) JSON.parse(s);
					if(map!=null && map.get("CODEMSG")!=null){
						Logger.info((String)map.get("CODEMSG"));
					}
					else if(map!=null && map.get("MESSAGE")!=null){
						Logger.info((String)map.get("MESSAGE"));
						}	
				}
					
					break;
				case CoreMessage.CALLBACK_FAILED:
					break;
				case CoreMessage.RUNNING:
					
					break;
				}
			
			}
		};
		// Created last, so the handler it posts to already exists.
		scheduler = new CoreApplication.TaskScheduler(this,
				ConfigStore.getConfigValue("threadpool", "MODE_TACTICS"),
				mainHandler);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		scheduler.shutdownPool();
	}
	public void setCurrentActivity(Activity activity){
		this.currentActivity=activity;
	}

	/**
	 * 任务调度器: 在线程池中执行SchedulerCallBack, 结果经主线程Handler交回当前界面.
	 * 线程池策略MODE_TACTICS: SINGLE 单线程, FIXED:n 固定n个线程, 其余按需创建线程.
	 */
	public static class TaskScheduler {

		private final CoreApplication application;

		private final Handler handler;

		private final ExecutorService pool;

		public TaskScheduler(CoreApplication application, String modeTactics, Handler handler) {
			this.application = application;
			this.handler = handler;
			// For example, " fixed:8 " becomes "FIXED:8" and gives eight threads, "FIXED" with no
			// colon gives the default of 5, and a null or unrecognised mode gives a cached pool.
			String mode = modeTactics == null ? "" : modeTactics.trim().toUpperCase();
			if (mode.equals("SINGLE")) {
				pool = Executors.newSingleThreadExecutor();
			} else if (mode.startsWith("FIXED")) {
				int size = 5;
				int colon = mode.indexOf(':');
				if (colon > 0) {
					// A non-numeric size after the colon makes the constructor throw
					// NumberFormatException.
					size = Integer.parseInt(mode.substring(colon + 1).trim());
				}
				pool = Executors.newFixedThreadPool(size);
			} else {
				pool = Executors.newCachedThreadPool();
			}
		}

		/**
		 * 发起一个任务
		 */
		public void start(final CallBack.SchedulerCallBack callBack) {
			// The context is chosen when start is called, not when the task runs; before any
			// activity has started, the application itself is used.
			Context current = application.currentActivity != null ? application.currentActivity : application;
			final MessageAction action = new MessageAction(current, handler);
			pool.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// Runs on a pool thread. An exception from the callback is logged and
						// posted to the main handler as EXCEPTION, whose case there does nothing
						// more.
						callBack.handler(action);
					} catch (Exception e) {
						Logger.info(TaskScheduler.class, "任务执行异常", e);
						handler.sendMessage(handler.obtainMessage(CoreMessage.EXCEPTION, e));
					}
				}
			});
		}

		public void shutdownPool() {
			// shutdown lets queued tasks finish but refuses new ones, so a start after this is
			// rejected by the executor.
			pool.shutdown();
		}
	}
}
