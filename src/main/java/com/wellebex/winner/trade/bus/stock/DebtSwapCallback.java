/*
 * Trade callback whose completion resets the stock on its DebtSwapPage, passing true to
 * resetStock.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.TradeCallback;

final class DebtSwapCallback implements TradeCallback {
	DebtSwapCallback(DebtSwapPage page) {
		this.page = page;
	}

	@Override
	public final void onComplete() {
		page.resetStock(true);
	}
	final DebtSwapPage page;
}
