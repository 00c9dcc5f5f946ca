package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;

/**
 * Disables the purchase-all button (no stock to subscribe); the view's activity must be an IPOCalendarActivity or the cast
 * fails.
 */
final class TodayCalendarHideLoadingRunnable implements Runnable {
	
	final TodayCalendarListView view;
	
	TodayCalendarHideLoadingRunnable(TodayCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void run() {
		((IPOCalendarActivity) view.activity).setPurchaseAllEnabled(false);
	}
}
