/*
 * One static Context shared across the process. It is null until setContext runs, and each set
 * replaces the previous one.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;

/**
 * 保存当前的开户页面, 供插件取得Context.
 */
public class ActivityHolder {

	private static Context context = null;

	public static Context getContext() {
		return context;
	}

	public static void setContext(Context context) {
		ActivityHolder.context = context;
	}
}
