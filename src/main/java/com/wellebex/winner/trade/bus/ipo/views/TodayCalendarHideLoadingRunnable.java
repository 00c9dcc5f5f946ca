package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;

/**
 * Hides the loading indicator; the view's activity must be an IPOCalendarActivity or the cast
 * fails.
 */
final class TodayCalendarHideLoadingRunnable implements Runnable {
	
	final TodayCalendarListView view;
	
	TodayCalendarHideLoadingRunnable(TodayCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void run() {
		((IPOCalendarActivity) view.activity).showLoading(false);
	}
}
