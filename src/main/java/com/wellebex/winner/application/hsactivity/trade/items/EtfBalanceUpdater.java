/*
 * Runnable posted by EtfBalanceHandler that shows the row's enable_balance field in the holder's
 * textView, skipping the write when that view is null.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.TableRow2;

final class EtfBalanceUpdater implements Runnable {
	final TableRow2 row;
	final EtfBalanceHandler handler;

	EtfBalanceUpdater(EtfBalanceHandler handler, TableRow2 row) {
		this.handler = handler;
		this.row = row;
	}

	public final void run() {
		if(handler.holder.textView != null) {
			handler.holder.textView.setText(row.getField("enable_balance"));
		}
	}
}
