/*
 * Attaches the keyboard's current quoteRequest adapter to its stock list, replacing any adapter
 * already set.
 */
package com.wellebex.winner.application.items;

final class AdapterSetTask implements Runnable {
	final StockListHandler handler;

	AdapterSetTask(StockListHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.keyboard.stockList.setAdapter(handler.keyboard.quoteRequest);
	}
}
