/*
 * Receives trade responses for XianJinHaiKuanActivity and wraps each message in a
 * ResultMessageTask. The task is passed to runOnUiThread, which runs it immediately when already
 * on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

final class ResultHandler extends Handler {

	final XianJinHaiKuanActivity activity;

	ResultHandler(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		activity.runOnUiThread(new ResultMessageTask(this, msg));
	}
}
