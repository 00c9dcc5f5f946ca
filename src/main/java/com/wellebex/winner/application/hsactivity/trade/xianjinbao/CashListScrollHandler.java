package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the cash list by arg1 pixels on message 101: up before a row's popup that would run past
 * the bottom of the screen is shown, and back when the popup closes.
 */
final class CashListScrollHandler extends Handler {
	final CashQueryActivity activity;

	CashListScrollHandler(CashQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 101) {
			activity.getListView().smoothScrollBy(msg.arg1, 0);
		}
	}
}
