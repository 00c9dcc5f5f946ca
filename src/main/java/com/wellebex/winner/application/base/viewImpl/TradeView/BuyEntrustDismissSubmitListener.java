/*
 * Dialog button handler that re-enables the BuyEntrustView trade button and then dismisses the
 * dialog; the button index is ignored, so every button does the same.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustDismissSubmitListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView buyEntrustView;

	BuyEntrustDismissSubmitListener(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		buyEntrustView.setTradeButtonEnabled(true);
		dialog.dismiss();
	}
}
