/*
 * Dialog button handler whose click dismisses the dialog and does nothing else with the stored
 * page.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	DismissListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final AbstractTradeStockEntrustPage page;
}
