/*
 * A dialog click listener with an empty body. Pressing the button runs no code of its own.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class NewFzzqEmptyDialogListener implements DialogInterface.OnClickListener {
	
	/**
	 * Set by the constructor. onClick does not read it.
	 */
	final NewFzzqLoginActivity activity;
	
	
	
	NewFzzqEmptyDialogListener(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
				
	}
}
