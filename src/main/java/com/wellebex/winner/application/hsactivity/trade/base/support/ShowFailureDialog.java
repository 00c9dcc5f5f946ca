/*
 * Runnable that BatchSellTrader posts when a batch ends after a server error on its last order. It
 * shows the trader's collected result lines in an alert dialog whose title comes from resources,
 * then clears them so the next batch starts empty.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import android.app.AlertDialog;

import com.wellebex.stockwinner.hazq.R;

final class ShowFailureDialog implements Runnable {
	final BatchSellTrader batchSellTrader;
	
	ShowFailureDialog(BatchSellTrader batchSellTrader) {
		this.batchSellTrader = batchSellTrader;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(batchSellTrader.context)
				.setTitle(R.string.trade_dialog_title)
				.setNegativeButton("确定", null)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(batchSellTrader.message).show();
		batchSellTrader.message = "";
	}
}
