/*
 * Dialog button listener for HKFractionSellPage: whichever button is pressed, it hides the page
 * and then calls its requestBaseInfo.
 */
package com.wellebex.winner.trade.bus.hugangtong;

import android.content.DialogInterface;

final class HKFractionSellClickListener implements DialogInterface.OnClickListener {
	final HKFractionSellPage page;
	HKFractionSellClickListener(HKFractionSellPage page){
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.onPageHidden();
		page.requestBaseInfo();
	}

}
