/*
 * Applies one parsed currency reply on the UI thread. It hands the records and their count to the
 * activity's adapter, sets the row count to the activity's total and redraws, then clears a
 * pending sort change by resetting the list selection once.
 */
package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import com.wellebex.info.request.CurrencyInfo;

final class ExchangeRefreshTask implements Runnable {

	final int count;

	final CurrencyInfo data;

	final OuterExchangeActivity activity;

	ExchangeRefreshTask(OuterExchangeActivity activity, CurrencyInfo data,
			int count) {
		this.activity = activity;
		this.data = data;
		this.count = count;
	}

	@Override
	public final void run() {
		activity.adapter.setDataSource(data, count);

		activity.adapter.setRowCount(activity.totalCount);
		activity.adapter.notifyDataSetChanged();
		if (activity.sortChanged) {
			activity.sortChanged = false;
			activity.listView.resetSelection();
		}
	}
}
