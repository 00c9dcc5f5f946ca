/*
 * Whichever button of the dialog is pressed, the purchase-all activity is asked to show its
 * purchase confirmation; which button it was is not checked.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

final class PurchaseAllDialogListener implements DialogInterface.OnClickListener {
	
	final PurchaseAllActivity activity;

	PurchaseAllDialogListener(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.showPurchaseConfirm();
	}
}
