/*
 * Calls the activity's refresh2 when run; EntrustResultCallback posts it to the UI thread after a
 * successful cancel reply.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class CancelOrderRefreshTask implements Runnable {
	final EntrustResultCallback callback;

	CancelOrderRefreshTask(final EntrustResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.refresh2();
	}
}
