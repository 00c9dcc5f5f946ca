package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Handler;
import android.os.Message;

/**
 * Handler of the futures entrust screen: each reply is run on the activity's thread by
 * TradeResponseHandler.
 */
final class ActivityHandler extends Handler {
	final FuturesPuTongWeiTuoActivity activity;

	ActivityHandler(FuturesPuTongWeiTuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj == null) {
			return;
		}
		this.activity.runOnUiThread(new TradeResponseHandler(this, Message.obtain(msg)));
	}
}
