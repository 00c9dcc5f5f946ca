/*
 * Clears the entrust form and resumes the entrust screen when the dialog button is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class EntrustResetListener implements DialogInterface.OnClickListener {

	final EntrustActivity	activity;

	
	
	EntrustResetListener(EntrustActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The reset runs before onEntrustResume so that the resumed screen starts from the cleared
		// state.
		this.activity.resetEntrust();
		this.activity.onEntrustResume();
	}
}
