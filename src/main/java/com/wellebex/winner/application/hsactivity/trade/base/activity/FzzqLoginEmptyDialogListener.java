/*
 * Dialog button listener with an empty onClick; it keeps the Fzzq login activity but never reads
 * it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class FzzqLoginEmptyDialogListener implements
		DialogInterface.OnClickListener {

	final FzzqLoginActivity activity;

	FzzqLoginEmptyDialogListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
	}
}
