/*
 * Starts the activity's agreement check from a dialog button and acts on the first click only.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustCancelListener implements DialogInterface.OnClickListener {
	
	/**
	 * Set on the first click and never cleared, so each listener instance acts at most once and a
	 * new dialog needs a new instance.
	 */
	boolean				clicked;	
	final BuyEntrustActivity	activity;
	
	
	
	BuyEntrustCancelListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (!this.clicked) {
			this.clicked = true;
			// The dialog is dismissed before the agreement check runs, so the check never starts
			// with this dialog still on screen.
			dialog.dismiss();
			this.activity.checkAndSignAgreement();
		}
	}

}
