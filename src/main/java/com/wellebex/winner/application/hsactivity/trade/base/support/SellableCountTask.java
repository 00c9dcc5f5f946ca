/*
 * A Runnable that pushes one precomputed sellable amount into the trader's entrust form when it
 * runs.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 在委托界面显示各席位合计的可卖数量
 */
final class SellableCountTask implements Runnable {
	final BatchSellTrader batchSellTrader;
	final String amount;

	SellableCountTask(BatchSellTrader batchSellTrader, String amount) {
		this.batchSellTrader = batchSellTrader;
		this.amount = amount;
	}

	@Override
	public final void run() {
		// If no form is attached, the amount is dropped.
		if (batchSellTrader.tradeCallback != null) {
			batchSellTrader.tradeCallback.setEnableAmount(amount);
		}
	}
}
