/*
 * Dialog button handler that calls the page's showProgress with true and does not dismiss the
 * dialog itself.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class ReloadListener implements DialogInterface.OnClickListener {
	ReloadListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.showProgress(true);
	}
	final AbstractTradeStockEntrustPage page;
}
