/*
 * Dialog button handler that only closes the dialog it was clicked in; the owning buy view is
 * stored but not read.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustCancelListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView owner;
	
	BuyEntrustCancelListener(BuyEntrustView owner){
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
