/*
 * Sends one prepared entrust request to the activity when the confirm button is pressed, guarding
 * against repeated clicks.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.content.DialogInterface;

import com.wellebex.trade.packet.RecordPacket;

final class EntrustConfirmListener implements DialogInterface.OnClickListener {

	private boolean			clicked;

	final EntrustActivity	activity;
	/**
	 * The packet built before the dialog was shown, sent unchanged on confirm.
	 */
	final RecordPacket		request;



	EntrustConfirmListener(EntrustActivity activity, RecordPacket request) {
		this.activity = activity;
		this.request = request;
		this.clicked = false;
	}



	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The flag blocks a second send if the button is tapped twice before the dialog closes. It
		// is never reset, so this instance sends at most once.
		if (!this.clicked) {
			this.clicked = true;
			dialog.dismiss();
			this.activity.sendEntrust(this.request);
		}
	}
}
