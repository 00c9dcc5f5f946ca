/*
 * Dialog button handler that acts only on its first click, dismissing the dialog and then asking
 * the page to query shares.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class RetryOnceListener implements DialogInterface.OnClickListener {
	RetryOnceListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
			if (handled) {
				return;
			}
			handled = true;
		dialog.dismiss();
		page.queryShares();
	}
	boolean handled;
	final AbstractTradeStockEntrustPage page;
}
