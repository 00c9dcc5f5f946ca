package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.widget.CheckBox;

/**
 * Sends the registration once the protocol has been accepted; without the box checked the dialog
 * just closes.
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {
	final BjhgAgencyEntrustBusiness owner;
	final CheckBox checkBox;

	ConfirmClickListener(BjhgAgencyEntrustBusiness owner, CheckBox checkBox) {
		this.owner = owner;
		this.checkBox = checkBox;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (checkBox.isChecked()) {
			owner.sendPacket();
		}
	}
}
