/*
 * Dialog button handler that closes the clicked dialog and does nothing more; the stored owner
 * view is not used by it.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.DialogInterface;

final class BuyEntrustDismissListener implements DialogInterface.OnClickListener {
	
	final BuyEntrustView owner;
	
	BuyEntrustDismissListener(BuyEntrustView view){
		this.owner = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
