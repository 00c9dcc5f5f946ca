/*
 * Dialog button handler that acts only on its first click, dismissing the dialog and then asking
 * the page to query loan information.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class ConfirmOnceListener implements DialogInterface.OnClickListener {
	ConfirmOnceListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
			if (handled) {
				return;
			}
			handled = true;
		dialog.dismiss();
		page.queryLoanInfo();
	}
	boolean handled;
	final AbstractTradeStockEntrustPage page;
}
