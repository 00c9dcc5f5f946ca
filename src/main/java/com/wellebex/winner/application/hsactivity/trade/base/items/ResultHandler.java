package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.os.Handler;
import android.os.Message;

/**
 * Ends the nested main loop of a BlockingAlertDialog once a button has set its result:
 * showAndWait catches the exception thrown here and returns the result.
 */
final class ResultHandler extends Handler {

	final BlockingAlertDialog dialog;

	ResultHandler(BlockingAlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		throw new RuntimeException("dialog closed");
	}
}
