/*
 * Dialog listener for HKStockBuyPage; whichever button is pressed, it calls onPageHidden and then
 * requestBaseInfo on that page.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKStockBuyClickListener implements DialogInterface.OnClickListener {
	final HKStockBuyPage page;
	HKStockBuyClickListener(HKStockBuyPage page){
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.onPageHidden();
		page.requestBaseInfo();
	}
}
