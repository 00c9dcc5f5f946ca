/*
 * Runnable posted by HomeConfigView that checks and shows the home notice over the view's
 * activity, but only if the application already holds one; it does not initialise the notice.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication;

final class HomeConfigInitTask implements Runnable {

	HomeConfigInitTask(HomeConfigView view) {
		this.view = view;
	}

	@Override
	public void run() {
		// 获取公告栏内信息
		if (WinnerApplication.getInstance().getHomeNotice() != null) {
			WinnerApplication.getInstance().getHomeNotice()
					.checkAndShowNotice((Activity) view.context);
		}
	}

	final HomeConfigView view;
}
