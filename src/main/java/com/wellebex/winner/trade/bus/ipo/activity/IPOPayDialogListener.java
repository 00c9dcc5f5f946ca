/*
 * Handles the buttons of the abandon confirmation dialog. Only the positive button makes the
 * activity send its abandon request; any other button does nothing here.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.content.DialogInterface;

/**
 * 
 * 对话框监听
 *
 */
final class IPOPayDialogListener implements DialogInterface.OnClickListener {
	
	final IPOPayActivity activity;
	
	IPOPayDialogListener(IPOPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			IPOPayActivity.sendAbandonRequest(activity);
		}
	}
}
