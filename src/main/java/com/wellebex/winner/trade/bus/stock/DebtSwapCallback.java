package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.hsactivity.trade.base.support.ResetCallback;

final class DebtSwapCallback implements ResetCallback {
	DebtSwapCallback(DebtSwapPage page) {
		this.page = page;
	}

	@Override
	public final void onReset() {
		// A debt swap reset calls resetStock with true, unlike the entrust view's false.
		page.resetStock(true);
	}
	final DebtSwapPage page;
}
