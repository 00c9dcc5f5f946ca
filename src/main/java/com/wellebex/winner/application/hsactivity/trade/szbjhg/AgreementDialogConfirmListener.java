package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.content.DialogInterface;

/**
 * Closes the agreement page dialog once it has been read.
 */
final class AgreementDialogConfirmListener implements DialogInterface.OnClickListener {
	final AgreementSignEntrustView view;

	AgreementDialogConfirmListener(AgreementSignEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
