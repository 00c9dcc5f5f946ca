/*
 * Runnable that shows an information alert on the FundItemHandler's activity, carrying the
 * response's error text, with a single confirm button that only dismisses it.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.common.net.message.ResponseMessage;

final class InfoDialogRunnable implements Runnable {

	final FundItemHandler host;
	final ResponseMessage info;

	InfoDialogRunnable(final FundItemHandler outerInstance,
			final ResponseMessage responseMessage) {
		host = outerInstance;
		info = responseMessage;
	}

	/**
	 * 信息提示框
	 */
	@Override
	public final void run() {
		new AlertDialog.Builder(host.activity).setIcon(android.R.drawable.ic_menu_agenda)
				.setMessage(info.getErrorInfo()).setTitle("信息提示")
				.setPositiveButton("确认", null).show();
	}

}
