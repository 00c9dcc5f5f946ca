package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.winner.crash.ResponseHandler;

/**
 * Hands the replies of a date query to the dated list screen.
 */
final class DateQueryHandler extends ResponseHandler {
	final TradeWithDateActivity activity;

	DateQueryHandler(TradeWithDateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Message msg) {
		activity.onQueryResult(msg);
	}

	@Override
	public final void onFinished() {
		activity.dismissProgressDialog();
	}
}
