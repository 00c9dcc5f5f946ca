package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;

/**
 * Enables the purchase-all button (stocks to subscribe); the view's activity must be an IPOCalendarActivity or the cast
 * fails.
 */
final class TodayCalendarShowLoadingRunnable implements Runnable {
	
	final TodayCalendarListView view;
	
	TodayCalendarShowLoadingRunnable(TodayCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void run() {
		((IPOCalendarActivity) view.activity).setPurchaseAllEnabled(true);
	}
}
