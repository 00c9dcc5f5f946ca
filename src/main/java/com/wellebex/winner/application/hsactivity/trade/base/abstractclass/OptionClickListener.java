/*
 * Dialog listener bound to one option index: whichever button is pressed, it passes the index
 * given at construction to submitWithdraw on its AbstractTradeOptionActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.DialogInterface;

final class OptionClickListener implements DialogInterface.OnClickListener {
	final int index;
	final int zeroValue;
	final AbstractTradeOptionActivity activity;

	OptionClickListener(AbstractTradeOptionActivity activity, int pos) {
		this.index = pos;
		this.zeroValue = 0;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.submitWithdraw(index);
	}
}
