/*
 * Sends a stock order query for the owner's stock code, selected account and exchange type; the
 * reply reaches EtfAmountHandler, which fills balanceView.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.TextView;

import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.TradeConfigHelper;

class EtfBalanceQuery {
	final TradeETFAbstractView owner;
	ResponseHandler handler;
	/**
	 * May stay null; the updater then skips the write.
	 */
	TextView balanceView;

	EtfBalanceQuery(TradeETFAbstractView view) {
		this.owner = view;
		this.handler = new EtfAmountHandler(this);
	}

	public void query() {
		TradeRequests.sendStockOrderQuery(this.handler, this.owner.getStockCode(), this.owner.getSelectedAccount(), TradeConfigHelper.isTypeThree(), this.owner.getExchangeType());
	}
}
