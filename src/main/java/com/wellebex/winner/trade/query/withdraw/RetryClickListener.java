/*
 * A dialog button listener that reloads the withdraw page's data through loadData, whichever
 * button was pressed.
 */
package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener {
	final TradeWithdrawPage page;

	RetryClickListener(TradeWithdrawPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.loadData();
	}
}
