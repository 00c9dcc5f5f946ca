/*
 * Checks the transfer form in a fixed order, and on the first failure shows a toast and stops;
 * only a form that passes every check reaches the confirm dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.view.View;

/**
 * 转账按钮：检查金额和需要的密码后弹出确认框，确认后由 BankConfirmClickListener 发出转账
 */
final class BankSubmitClickListener implements View.OnClickListener {

	final BankSecuritiesActivity activity;

	BankSubmitClickListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.bankTypes == null || activity.bankTypes.length == 0) {
			activity.showToast("没有可转账的银行");
			return;
		}
		// The amount is trimmed, so spaces alone count as empty; its value is not checked as a
		// number here.
		String amount = activity.balance.getText().toString().trim();
		if (amount.length() == 0) {
			activity.showToast("请输入转账金额");
			return;
		}
		// A password is required only while its row is visible, which the bank selection controls;
		// a hidden empty row passes.
		if (activity.bankPwdRow.getVisibility() == View.VISIBLE && activity.bankPwd.getText().length() == 0) {
			activity.showToast("请输入银行密码");
			return;
		}
		if (activity.securitiesPwdRow.getVisibility() == View.VISIBLE && activity.securitiesPwd.getText().length() == 0) {
			activity.showToast("请输入资金密码");
			return;
		}
		// A null selection gives an empty bank name instead of failing.
		String bankName = activity.bankTypeSpinner.getSelectedItem() == null ? "" : activity.bankTypeSpinner.getSelectedItem().toString();
		String message = (activity.bankToStock ? "银行转证券" : "证券转银行") + "\n银行：" + bankName + "\n金额：" + amount;
		// Cancel has no listener and only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(activity.title).setMessage(message)
				.setPositiveButton(android.R.string.ok, activity.getPositiveButtonOnClickListener())
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
