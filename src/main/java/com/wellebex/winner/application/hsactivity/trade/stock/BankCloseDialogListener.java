/*
 * Dismisses the dialog first and then finishes the bank-securities activity, so the prompt and the
 * screen close together on one press.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 没有可转账银行时，关闭提示框并退出转账界面
 */
final class BankCloseDialogListener implements DialogInterface.OnClickListener {

	final BankSecuritiesActivity activity;

	BankCloseDialogListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
