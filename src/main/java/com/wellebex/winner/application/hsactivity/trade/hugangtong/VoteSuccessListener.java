/*
 * Success dialog button handler; it clears the vote form through the callback's activity and then
 * dismisses the dialog, ready for another declaration.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class VoteSuccessListener implements DialogInterface.OnClickListener {

	final VoteDeclarationCallback callback;

	VoteSuccessListener(VoteDeclarationCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		callback.activity.clearInputs();
		dialog.dismiss();
	}
}
