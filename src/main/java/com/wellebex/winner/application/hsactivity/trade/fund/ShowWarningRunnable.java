/*
 * Shows the server's error text after a 7425 reply with non-zero status; RiskResponseHandler posts
 * it to the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.app.AlertDialog;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;

final class ShowWarningRunnable implements Runnable {
	final ResponseMessage response;
	final RiskResponseHandler handler;

	ShowWarningRunnable(RiskResponseHandler handler,
			ResponseMessage response) {
		this.handler = handler;
		this.response = response;
	}

	@Override
	public final void run() {
		// The dialog is not cancelable and has only OK, so closing it goes through
		// ClearRiskRunnable, which clears the cached status and finishes the activity.
		new AlertDialog.Builder(
				handler.manager.activity)
				.setTitle(R.string.dialog_title_waring_defalut)
				.setMessage(response.getErrorInfo())
				.setCancelable(false)

				.setPositiveButton(
						android.R.string.ok,
						new ClearRiskRunnable(
								this)).show();
	}
}
