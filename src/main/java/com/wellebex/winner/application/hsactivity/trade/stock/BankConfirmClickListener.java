/*
 * Sends the transfer once the user confirms. The bank is taken from bankTypes by the spinner's
 * position, and the reply goes to the activity's callback.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.client.IndicatorConfig;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 转账确认框的确定按钮：向选中的银行发出银行转证券(1)或证券转银行(2)，结果由界面的回调处理
 */
final class BankConfirmClickListener implements DialogInterface.OnClickListener {

	final BankSecuritiesActivity activity;

	BankConfirmClickListener(BankSecuritiesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The spinner position indexes bankTypes directly, so the spinner must list banks in the
		// same order as that array.
		IndicatorConfig bank = activity.bankTypes[activity.bankTypeSpinner.getSelectedItemPosition()];
		activity.showProgressDialog();
		TradeRequests.sendStockBankRequest(bank.getCode(), activity.securitiesPwd.getText().toString(),
				activity.bankPwd.getText().toString(), activity.balance.getText().toString(),
				activity.bankToStock ? "1" : "2", bank.getUnit(), activity.callback);
		// Inputs are cleared only after their texts were read into the request; clearing earlier
		// would send empty passwords and amount.
		activity.clearInputs();
	}
}
