/*
 * Callback interface with two methods, each handed the StockPosition concerned: one for a data
 * refresh and one for a data change.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.winner.client.StockPosition;

public abstract interface ColligateDataCallback2 {

	public abstract void onDataRefresh(StockPosition stockPosition);

	public abstract void onDataChanged(StockPosition stockPosition);
}
