package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.trade.items.PositionCallback;

/**
 * Tapping a holding row puts its code into the code input, which starts the code lookup.
 */
final class TradeQuerySelectListener implements PositionCallback {

	final DanBWDActivity activity;

	TradeQuerySelectListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPositionSelected(int position) {
		if (activity.holdingData == null || !activity.isCodeEditable()) {
			return;
		}
		activity.holdingData.setPosition(position);
		activity.setStockCode(activity.holdingData.getField("stock_code"));
	}
}
