/*
 * Handler that receives each message on the looper it was created on and re-posts it to the
 * activity's UI thread, wrapped in a MessageDispatchRunnable.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Handler;
import android.os.Message;

final class FundActivityHandler extends Handler {

	final AbstractFundActivity activity;

	FundActivityHandler(final AbstractFundActivity inActivity) {
		super();
		activity = inActivity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		activity.runOnUiThread(new MessageDispatchRunnable(this, msg));
	}

}
