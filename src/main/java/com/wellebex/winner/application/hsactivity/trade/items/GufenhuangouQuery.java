/*
 * EtfBalanceQuery variant that sends the same order query but takes the account from the view's
 * spinner and the exchange type from getStockExchangeType; replies still reach the inherited
 * EtfAmountHandler.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;

final class GufenhuangouQuery extends EtfBalanceQuery {
	final TradeETFgufenhuangouView view;

	GufenhuangouQuery(TradeETFgufenhuangouView view) {
		super(view);
		this.view = view;
	}

	@Override
	public final void query() {
		TradeRequests.sendStockOrderQuery(this.handler, this.view.getStockCode(), this.view.getSpinnerAccount(), TradeConfigHelper.isTypeThree(), this.view.getStockExchangeType());
	}
}
