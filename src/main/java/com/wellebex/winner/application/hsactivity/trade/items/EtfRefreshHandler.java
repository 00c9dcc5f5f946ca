/*
 * Handler holding a view reference; the no-argument Handler constructor binds it to the looper of
 * the thread that creates it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.os.Handler;
import android.os.Message;

final class EtfRefreshHandler extends Handler {

	final TradeETFAbstractView view;

	EtfRefreshHandler(TradeETFAbstractView view) {
		super();
		this.view = view;
	}

	public final void handleMessage(Message msg) {
		throw new RuntimeException();
	}
}
