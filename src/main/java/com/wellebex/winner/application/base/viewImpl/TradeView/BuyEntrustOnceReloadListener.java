/*
 * Dialog button handler that acts on the first click only: it closes the dialog and has
 * BuyEntrustView check the sell agreement, then ignores later clicks.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustOnceReloadListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView buyEntrustView;
	boolean clicked;
	
	BuyEntrustOnceReloadListener(BuyEntrustView buyEntrustView) {
		this.buyEntrustView = buyEntrustView;
	}

	public void onClick(DialogInterface dialog, int whichButton) {
		if (!clicked) {
			clicked = true;
			dialog.dismiss();
			buyEntrustView.checkSellAgreement();
		}
	}
}
