/*
 * Receives trade response messages and hands each one to the activity's UI thread as a
 * LofFundMessageRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.os.Handler;
import android.os.Message;

/**
 * 请求返回的handler，应答交由UI线程处理
*/
final class LofFundBaseHandler extends Handler {

	final LofFundBaseActivity activity;

	LofFundBaseHandler(LofFundBaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// runOnUiThread runs the runnable at once when already on the UI thread, and otherwise
		// posts it.
		activity.runOnUiThread(new LofFundMessageRunnable(this, msg));
	}

}
