/*
 * Runnable posted by CpscHomeView that initialises the application's home notice and then has it
 * check and show any notice over the view's activity.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication;

final class CpscInitTask implements Runnable {
	CpscInitTask(CpscHomeView view) {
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

	final CpscHomeView view;
}
