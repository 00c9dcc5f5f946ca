/*
 * Dialog button handler that closes the dialog it is attached to, whichever button was pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final BuyEntrustActivity activity;
	DismissDialogListener(BuyEntrustActivity activity) {
		this.activity = activity;
	}
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
