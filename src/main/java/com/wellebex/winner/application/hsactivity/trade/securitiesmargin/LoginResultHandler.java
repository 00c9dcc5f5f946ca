/*
 * Handler bound to the constructing thread's looper that forwards each login reply to the
 * activity's UI thread as a LoginResultTask.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

final class LoginResultHandler extends Handler {
	final DBWLoginActivity activity;

	LoginResultHandler(final DBWLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		super.handleMessage(msg);
		activity.runOnUiThread(new LoginResultTask(this, msg));
	}
}
