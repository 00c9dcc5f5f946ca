/*
 * Runnable posted by HybridHomeView that initialises the application's home notice before looking
 * it up and showing any notice over the view's activity.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication;

final class HybridInitTask implements Runnable {
	
	final HybridHomeView view;

	HybridInitTask(HybridHomeView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// 公告初始化
		WinnerApplication.getInstance().initHomeNotice();
		// 获取公告栏内信息
		WinnerApplication.getInstance().getHomeNotice()
				.checkAndShowNotice((Activity) view.context);
	}

}
