/*
 * Handles a dialog button once: the first click sets a flag, closes the dialog and runs the
 * owner's holdings query, and any later click on the same listener is ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustConfirmListener implements DialogInterface.OnClickListener {
	
	boolean clicked;
	
	final BuyEntrustView owner;
	
	BuyEntrustConfirmListener(BuyEntrustView owner){
		this.owner = owner;
	}
	

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (clicked)
			return;
		clicked = true;
		dialog.dismiss();
		owner.queryHoldings();
	}
}
