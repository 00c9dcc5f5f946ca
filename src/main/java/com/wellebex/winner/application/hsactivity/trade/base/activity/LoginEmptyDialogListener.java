/*
 * Dialog button listener whose onClick is empty; the stored LoginActivity is never read here.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

final class LoginEmptyDialogListener implements
		DialogInterface.OnClickListener {

	final LoginActivity activity;

	LoginEmptyDialogListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
