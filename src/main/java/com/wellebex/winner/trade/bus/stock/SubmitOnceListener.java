/*
 * Dialog button handler that acts only on its first click, dismissing the dialog and then asking
 * the page to sign the risk warning.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class SubmitOnceListener implements DialogInterface.OnClickListener {
	SubmitOnceListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
			if (handled) {
				return;
			}
			handled = true;
			dialog.dismiss();
			page.signRiskWarning();
	}
	boolean handled;
	final AbstractTradeStockEntrustPage page;
}
