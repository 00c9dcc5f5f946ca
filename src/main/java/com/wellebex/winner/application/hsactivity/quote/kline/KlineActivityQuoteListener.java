/*
 * Reacts to stock events from the colligate view by opening the K-line screen for that stock.
 * onDataChanged and onDataRefresh do the same thing, so a refresh also navigates rather than
 * updating the current screen.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateDataCallback2;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

final class KlineActivityQuoteListener implements ColligateDataCallback2 {
	final KlineActivity activity;

	KlineActivityQuoteListener(KlineActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataChanged(StockPosition stock) {
		ActivityNavigator.openKline(this.activity, stock);
		
	}

	@Override
	public final void onDataRefresh(StockPosition stock) {
		ActivityNavigator.openKline(this.activity, stock);
		
	}
}
