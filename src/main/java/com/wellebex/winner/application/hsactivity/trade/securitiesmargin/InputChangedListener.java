package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Code input of the collateral screen: any change drops the stock found before, and a full
 * six-digit code starts the code lookup, whose reply goes to the screen's result handler.
 */
final class InputChangedListener implements ValidationListener {

	final DanBWDActivity activity;

	InputChangedListener(final DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence s) {
		DanBWDActivity.clearStockInfo(activity);
		if (s.length() == 6) {
			TradeRequests.sendStringQuery(activity.resultHandler, 4, s.toString());
		} else {
			activity.stockNameView.setText("");
		}
	}
}
