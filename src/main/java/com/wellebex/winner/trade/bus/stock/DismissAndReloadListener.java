/*
 * Dialog button handler that dismisses the dialog and then calls showProgress(true) on the page it
 * holds.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class DismissAndReloadListener implements DialogInterface.OnClickListener {
	DismissAndReloadListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		page.showProgress(true);
	}
	final AbstractTradeStockEntrustPage page;
}
