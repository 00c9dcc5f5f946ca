/*
 * Closes the ETF confirm dialog and re-enables the submit button, so the user can submit again
 * after cancelling.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * ETF 委托确认框的取消按钮：关闭对话框并恢复委托按钮
 */
final class CancelListener implements DialogInterface.OnClickListener {

	final ETFPurchaseRedemptActivity activity;

	CancelListener(ETFPurchaseRedemptActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.submitButton.setEnabled(true);
	}
}
