/*
 * Button handler for a buy view's dialog whose click gives the owner its trade button back, only
 * after the dialog has been closed.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustRetryListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView owner;
	
	BuyEntrustRetryListener(BuyEntrustView owner){
		this.owner = owner;
	}

	/**
	 * Closes the dialog, then re-enables the owner's trade button.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.setTradeButtonEnabled(true);
	}
}
