/*
 * Dialog button handler that acts only on its first click: it sets the handled flag, dismisses the
 * dialog and asks the page to check the risk agreement.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class CancelOnceListener implements DialogInterface.OnClickListener {
	CancelOnceListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (handled) {
			return;
		}
		handled = true;
		dialog.dismiss();
		page.checkRiskAgreement();
	}
	boolean handled;

	final AbstractTradeStockEntrustPage page;
}
