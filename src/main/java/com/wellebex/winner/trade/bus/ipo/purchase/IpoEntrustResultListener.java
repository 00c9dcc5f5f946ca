package com.wellebex.winner.trade.bus.ipo.purchase;

import android.content.DialogInterface;

/**
 * OK on the subscription result: the purchase dialog closes as well.
 */
final class IpoEntrustResultListener implements DialogInterface.OnClickListener {
	final IpoPurchaseDialog dialog;

	IpoEntrustResultListener(IpoPurchaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface alert, int which) {
		dialog.dismiss();
	}
}
