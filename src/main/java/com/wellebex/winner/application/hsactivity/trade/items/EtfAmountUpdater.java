/*
 * Runnable posted by EtfAmountHandler that writes the reply row's enable_amount field into the
 * query's balanceView, showing "0" if reading the field throws.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.TableRow2;

final class EtfAmountUpdater implements Runnable {
	final TableRow2 row;
	final EtfAmountHandler handler;

	EtfAmountUpdater(EtfAmountHandler handler, TableRow2 row) {
		this.handler = handler;
		this.row = row;
	}

	public final void run() {
		String text = "0";
		try {
			text = row.getField("enable_amount");
		} catch(Exception e) {

		}
		if(handler.query.balanceView != null) {
			handler.query.balanceView.setText(text);
		}
	}
}
