/*
 * Dismisses the dialog and calls the activity's search, but only on the first click.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustConfirmListener implements DialogInterface.OnClickListener {
	
	/**
	 * Never reset, so a double tap cannot start two searches and a reused instance ignores every
	 * later click.
	 */
	boolean				clicked;	
	final BuyEntrustActivity	activity;
	
	
	
	BuyEntrustConfirmListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!this.clicked) {
			this.clicked = true;
			dialog.dismiss();
			this.activity.search();
		}
	}
}
