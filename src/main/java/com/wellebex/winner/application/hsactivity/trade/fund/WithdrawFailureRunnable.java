/*
 * Shows a cancellation-result alert on the FundItemHandler's activity with the withdraw response's
 * error text; its confirm button only dismisses it, so it sets no refresh flags and does not
 * finish the activity.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.protocol.packet.biz.trade.fund.WithdrawResponse;

final class WithdrawFailureRunnable implements Runnable {

	final FundItemHandler host;
	final WithdrawResponse response;

	WithdrawFailureRunnable(final FundItemHandler outerInstance,
			final WithdrawResponse withdrawResponse) {
		host = outerInstance;
		response = withdrawResponse;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(host.activity)
				.setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(response.getErrorInfo()).setTitle("撤单结果")
				.setPositiveButton("确认", null)
				.show();
	}

}
