/*
 * Dialog button handler that closes the dialog and then re-enables the trade button of its
 * BuyEntrustView, whichever button was pressed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustCancelListener2 implements DialogInterface.OnClickListener {
	
	final BuyEntrustView buyEntrustView;

	BuyEntrustCancelListener2(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		buyEntrustView.setTradeButtonEnabled(true);
	}
}
