/*
 * Base for home screen sections. Each subclass requests its data in loadData, inflates its views
 * into a container in createView and handles replies in onResponse. All of them share the host
 * activity, the message handler and a theme factory made in the constructor.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 主要控制数据请求和更新
 *
 */
public abstract class HomeComponent {
	
	/** 
	 * 上下文
	 */
	protected Activity activity;
	/**
	 * 消息处理
	 */
	Handler handler;
	/**
	 * 主题数据
	 */
	HomeTheme dataSource;
	
	HomeThemeFactory dataHelper;
	
	public HomeComponent(Activity activity, Handler handler){
		this.activity = activity;
		this.handler = handler;
		dataHelper = new HomeThemeFactory(activity);
	}
	/**
	 * 请求数据
	 */
	public abstract void loadData();
	
	/**
	 * 创建view
	 * @param container 父容器
	 */
	public abstract void createView(ViewGroup container);
	
	/**
	 * 对请求返回的数据进行逻辑处理
	 * @param responseMessage 返回的数据
	 */
	public abstract void onResponse(ResponseMessage responseMessage);
	
	public abstract void onResume();

	public abstract void onDestroy();
}
