/*
 * Dialog button handler for the vote declaration screen; it only dismisses the dialog, so no vote
 * request is sent.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class VoteCancelListener implements DialogInterface.OnClickListener {

	final HKVoteDeclarationActivity activity;

	VoteCancelListener(HKVoteDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
