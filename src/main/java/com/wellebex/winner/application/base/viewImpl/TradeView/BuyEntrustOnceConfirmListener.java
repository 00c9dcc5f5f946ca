/*
 * Dialog button handler that acts on the first click only: it closes the dialog and asks
 * BuyEntrustView to query the trade limit, then ignores later clicks.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustOnceConfirmListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView buyEntrustView;
	boolean clicked;

	BuyEntrustOnceConfirmListener(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (!clicked) {
			clicked = true;
			dialog.dismiss();
			buyEntrustView.queryTradeLimit();
		}
	}
}
