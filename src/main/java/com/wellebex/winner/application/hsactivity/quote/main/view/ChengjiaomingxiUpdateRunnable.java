/*
 * Applies one live snapshot to the list's current TickDetailAdapter and refreshes the list. When
 * the list has no adapter, a new adapter is created, but it has no stock set, so its onTickUpdate
 * returns at the stockModel check.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import com.wellebex.protocol.message.quote.StockSnapshot;

final class ChengjiaomingxiUpdateRunnable implements Runnable {

	final ChengjiaomingxiLayout layout;
	final StockSnapshot tickData;

	ChengjiaomingxiUpdateRunnable(ChengjiaomingxiLayout mingxiLayout, StockSnapshot stockSnapshot) {
		this.layout = mingxiLayout;
		this.tickData = stockSnapshot;
	}

	public final void run() {
		TickDetailAdapter tickDetailAdapter = (TickDetailAdapter) layout.listView.getAdapter();
		if (tickDetailAdapter == null) {
			tickDetailAdapter = new TickDetailAdapter(layout.getContext());
		}
		tickDetailAdapter.onTickUpdate(tickData);
		tickDetailAdapter.notifyDataSetChanged();
	}
}
