/*
 * Dialog button handler that closes the dialog and then re-enables the BuyEntrustView trade
 * button, whichever button was pressed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustRetryListener2 implements DialogInterface.OnClickListener {
	
	final BuyEntrustView buyEntrustView;

	BuyEntrustRetryListener2(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		buyEntrustView.setTradeButtonEnabled(true);
	}
}
