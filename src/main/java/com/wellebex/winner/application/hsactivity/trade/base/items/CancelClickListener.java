/*
 * Dismisses the TradeDetailWindow it was built with whenever the view it listens on is clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final TradeDetailWindow dialog;
	
	CancelClickListener(TradeDetailWindow dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
