package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

/**
 * Hands a message to the owner activity's handleMessage. It is meant to be posted so the call runs on
 * the UI thread.
 */
final class MessageDispatchRunnable implements Runnable {
	final Message message;
	final FundActivityHandler owner;

	MessageDispatchRunnable(
			FundActivityHandler owner, Message message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public final void run() {
		owner.activity.handleMessage(message);
	}
}
