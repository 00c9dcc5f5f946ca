/*
 * Dialog button handler for the stock buy screen; it resets the activity's order entry state first
 * and then calls its entry resume hook.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class StockBuyConfirmListener implements DialogInterface.OnClickListener {

	final HKStockBuyActivity activity;

	StockBuyConfirmListener(HKStockBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.resetEntrust();
		activity.onEntrustResume();
	}
}
