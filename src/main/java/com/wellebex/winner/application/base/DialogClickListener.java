/*
 * Dialog click listener that calls the static WinnerApplication.shutdown() for any button,
 * whichever dialog or button index fired.
 */
package com.wellebex.winner.application.base;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
	final WinnerApplication application;

	DialogClickListener(WinnerApplication application) {
		this.application = application;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		WinnerApplication.shutdown();
	}
}
