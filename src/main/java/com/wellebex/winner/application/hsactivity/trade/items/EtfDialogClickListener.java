/*
 * Account dialog click handler that dismisses and forgets the dialog, stores the picked name as
 * selectedAccount and sends message 0 to a new EtfRefreshHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class EtfDialogClickListener implements DialogInterface.OnClickListener {

	final TradeETFAbstractView view;

	EtfDialogClickListener(TradeETFAbstractView view) {
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (this.view.accountDialog != null) {
			this.view.accountDialog.dismiss();
			this.view.accountDialog = null;
			// which must index accountNames in dialog order.
			this.view.selectedAccount = this.view.accountNames[which];
			new EtfRefreshHandler(this.view).sendEmptyMessage(0);
		}
	}
}
