package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Message;

import com.wellebex.winner.crash.ResponseHandler;

/**
 * Hands the replies of a trade list query to the list screen.
 */
final class TradeListQueryHandler extends ResponseHandler {
	final TradeListActivity<?> activity;

	TradeListQueryHandler(TradeListActivity<?> activity) {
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
