/*
 * Dialog button listener whose click does nothing; any closing is left to the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class NewFzzqEmptyClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Kept from construction. onClick does not read it.
	 */
	final NewFzzqLoginActivity activity;
	
	
	
	NewFzzqEmptyClickListener(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	

	@Override
	public final void onClick(DialogInterface dialog, int which) {
				
	}
}
