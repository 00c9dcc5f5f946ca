/*
 * Only dismisses the withdraw confirm dialog; the held activity is never used, so cancelling sends
 * no request.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 撤单确认框的取消按钮：只关闭对话框
 */
final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	final STWithdrawActivity activity;

	WithdrawCancelListener(STWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
