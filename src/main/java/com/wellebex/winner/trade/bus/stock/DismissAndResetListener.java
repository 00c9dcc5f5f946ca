/*
 * Dialog button handler whose click dismisses the dialog, then calls the page's showProgress
 * method with the value true.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class DismissAndResetListener implements DialogInterface.OnClickListener {
	DismissAndResetListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.showProgress(true);
	}
	final AbstractTradeStockEntrustPage page;
}
