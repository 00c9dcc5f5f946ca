/*
 * Dialog button handler whose click only dismisses the dialog and makes no call on the page it was
 * built with.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.DialogInterface;

final class CloseDialogListener implements DialogInterface.OnClickListener {
	CloseDialogListener(AbstractTradeStockEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	final AbstractTradeStockEntrustPage page;
}
