package com.wellebex.winner.trade.query.withdraw;

import android.content.DialogInterface;

/**
 * Confirm button of the withdraw dialog: sends the withdraw of the row at the given position.
 */
final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
	final TradeWithdrawPage page;
	final int position;

	WithdrawConfirmListener(TradeWithdrawPage page, int position) {
		this.page = page;
		this.position = position;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		page.query(position);
	}
}
