/*
 * Dialog button handler that calls the page's showProgress with true before it dismisses the
 * dialog, in that order.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class ReloadAndDismissListener implements DialogInterface.OnClickListener {
	ReloadAndDismissListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.showProgress(true);
		dialog.dismiss();
	}
	final AbstractTradeStockEntrustPage page;
}
