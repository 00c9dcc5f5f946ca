/*
 * Used as the alert listener after a sell entrust result; any button hides the sell page, then
 * re-requests its holdings.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKStockSellClickListener implements DialogInterface.OnClickListener {
	final HKStockSellPage page;
	HKStockSellClickListener(HKStockSellPage page){
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.onPageHidden();
		page.requestBaseInfo();
	}

}
