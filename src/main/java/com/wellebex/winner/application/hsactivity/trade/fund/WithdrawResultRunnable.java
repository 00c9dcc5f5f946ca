/*
 * Shows the cancellation-result alert with the given message; its close button goes to
 * WithdrawCloseListener, which flags both fund lists for refresh and finishes the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

final class WithdrawResultRunnable implements Runnable {

	final FundItemHandler host;
	final String message;

	WithdrawResultRunnable(final FundItemHandler outerInstance, final String msg) {
		host = outerInstance;
		message = msg;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(host.activity)
				.setIcon(android.R.drawable.ic_menu_agenda).setMessage(message)
				.setTitle("撤单结果").setPositiveButton("关闭", new WithdrawCloseListener(this))
				.show();
	}

}
