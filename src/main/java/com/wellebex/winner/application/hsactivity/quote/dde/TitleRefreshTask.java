package com.wellebex.winner.application.hsactivity.quote.dde;

/**
 * Shows the stock's name as the title and its code below it, and points the head view at it.
 */
final class TitleRefreshTask implements Runnable {
	final StockDDEActivity activity;

	TitleRefreshTask(StockDDEActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.stock == null) {
			return;
		}
		activity.titleText.setText(activity.stock.getName());
		activity.childTitleText.setText(activity.stock.getProductName());
		activity.colligateHead.onStockChanged(activity.stock);
	}
}
