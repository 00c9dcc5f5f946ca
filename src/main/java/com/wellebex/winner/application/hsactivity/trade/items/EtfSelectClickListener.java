/*
 * Account dialog click handler that passes the picked name to selectAccount before dismissing the
 * dialog and nulling it, so later clicks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.DialogInterface;

final class EtfSelectClickListener implements DialogInterface.OnClickListener {

	final TradeETFAbstractView view;

	EtfSelectClickListener(TradeETFAbstractView view) {
		this.view = view;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (this.view.accountDialog != null) {
			this.view.selectAccount(this.view.accountNames[which]);
			this.view.accountDialog.dismiss();
			this.view.accountDialog = null;
		}
	}
}
