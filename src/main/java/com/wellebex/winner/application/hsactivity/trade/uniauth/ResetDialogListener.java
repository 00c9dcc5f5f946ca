/*
 * Runs when the save-success message from SaveResultHandler is confirmed: it shows the just-saved
 * text as the current message and clears the input field for a new entry.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	
	final SaveResultHandler parent;
	ResetDialogListener(SaveResultHandler parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		parent.activity.currentMessageView.setText(parent.activity.reservedInfo);
		parent.activity.modifyMessageEdit.setText("");
	}
}
