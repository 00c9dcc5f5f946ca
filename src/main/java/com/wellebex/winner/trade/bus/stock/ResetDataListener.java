/*
 * Dialog button handler that first tells the page it is hidden through onPageHidden and then has
 * it request base info again.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class ResetDataListener implements DialogInterface.OnClickListener {
	ResetDataListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.onPageHidden();
		page.requestBaseInfo();
	}
	final AbstractTradeStockEntrustPage page;
}
