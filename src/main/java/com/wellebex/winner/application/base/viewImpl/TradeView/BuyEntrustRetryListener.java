package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustRetryListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView owner;
	
	BuyEntrustRetryListener(BuyEntrustView owner){
		this.owner = owner;
	}

	/**
	 * Closes the dialog, then tells the owner it was dismissed with true as the retry flag.
	 */
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		owner.onDialogDismissed(true);
	}
}
