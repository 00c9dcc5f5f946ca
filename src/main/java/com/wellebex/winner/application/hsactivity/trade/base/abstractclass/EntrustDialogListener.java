/*
 * Calls submit on its WinnerTradeEntrustPage for whichever dialog button it is attached to,
 * ignoring the dialog and the button index.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class EntrustDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final WinnerTradeEntrustPage page;

	EntrustDialogListener(WinnerTradeEntrustPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.submit();
	}
}
