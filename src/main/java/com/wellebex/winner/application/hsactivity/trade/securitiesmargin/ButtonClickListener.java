package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

/**
 * "重置" of the no-holding dialog: clears the form so another code can be entered.
 */
final class ButtonClickListener implements DialogInterface.OnClickListener {

	final DanBWDActivity activity;

	ButtonClickListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, int which) {
		DanBWDActivity.resetForm(activity);
	}
}
