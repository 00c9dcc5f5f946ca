/*
 * Pairs an EtfBalanceHandler with the TextView its replies fill; textView stays null, so nothing
 * is shown, until it is assigned.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.TextView;

import com.wellebex.winner.crash.ResponseHandler;

final class EtfBalanceHolder {
	final TradeETFAbstractView owner;
	ResponseHandler handler;
	TextView textView;

	EtfBalanceHolder(TradeETFAbstractView view) {
		this.owner = view;
		this.handler = new EtfBalanceHandler(this);
	}
}
