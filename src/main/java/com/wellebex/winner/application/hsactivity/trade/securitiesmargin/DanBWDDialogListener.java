package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * Dialog button listener that clears the quantity field and returns focus to the code field.
 */
final class DanBWDDialogListener implements DialogInterface.OnClickListener {
	final DanBWDActivity activity;

	DanBWDDialogListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		activity.clearQuantityInput();
		activity.codeInput.requestFocus();
		// Also called so focus is taken even when the screen is in touch mode.
		activity.codeInput.requestFocusFromTouch();
	}
}
