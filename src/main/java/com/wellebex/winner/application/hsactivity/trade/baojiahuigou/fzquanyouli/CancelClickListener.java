/*
 * Dismisses the dialog whose button was pressed and does nothing with the owning business, so no
 * request goes out on this path.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;

/**
 * Closes the protocol dialog without sending anything.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
	final BjhgAgencyEntrustBusiness owner;

	CancelClickListener(BjhgAgencyEntrustBusiness owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
