package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleListAdapter;

/**
 * Posted after a calendar list has been given new rows: redraws the list from its adapter.
 */
final class CalendarRefreshRunnable implements Runnable {

	final TitleListAdapter adapter;

	CalendarRefreshRunnable(TitleListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void run() {
		adapter.notifyDataSetChanged();
	}
}
