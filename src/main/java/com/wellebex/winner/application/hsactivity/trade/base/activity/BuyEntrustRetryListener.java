/*
 * Dismisses the dialog and calls the activity's search again. It ignores every click after the
 * first.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class BuyEntrustRetryListener implements DialogInterface.OnClickListener {

	/**
	 * Flipped to true on the first click and never cleared, so one instance can trigger at most
	 * one search.
	 */
	boolean				clicked;	
	final BuyEntrustActivity	activity;



	BuyEntrustRetryListener(BuyEntrustActivity activity) {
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
