/*
 * Sends the code lookup only when the text has exactly six characters, with the reply going to the
 * activity's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 可转债代码输入满6位时查询代码(217)，应答中的交易类别由 BondToStockHandler 记下；不足6位时清除交易类别
 */
final class BondCodeInputListener implements ValidationListener {

	final BondToStockActivity activity;

	BondCodeInputListener(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTextChanged(CharSequence text) {
		// Clearing on every change means a stale type never survives an edit; it is set again only
		// by a matching reply.
		activity.tradeType = null;
		if (text.length() == 6) {
			activity.showProgressDialog();
			TradeRequests.sendStringQuery(activity.handler, 4, text.toString());
		}
	}
}
