/*
 * Takes no action on a dialog button click; any closing is left to the dialog itself.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class FzzqLoginNoopListener implements DialogInterface.OnClickListener {

	final FzzqLoginActivity	activity;



	FzzqLoginNoopListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
