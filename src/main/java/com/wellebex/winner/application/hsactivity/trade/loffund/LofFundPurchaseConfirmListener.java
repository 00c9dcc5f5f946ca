/*
 * Handles the confirm button of the purchase dialog. It dismisses the dialog, shows progress and
 * sends the purchase for the stored code and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * 申购确认框“确定”按钮的监听
*/
final class LofFundPurchaseConfirmListener implements DialogInterface.OnClickListener {

	final LofFundPurchaseActivity purchaseActivity;
	final String code;
	final String amount;
	final String extra;

	LofFundPurchaseConfirmListener(
			LofFundPurchaseActivity purchaseActivity, String code,
			String amount, String extra) {
		this.purchaseActivity = purchaseActivity;
		this.code = code;
		this.amount = amount;
		this.extra = extra;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		purchaseActivity.showProgressDialog();
		purchaseActivity.sendPurchaseRequest(this.code, this.amount);
		// The button is re-enabled right after the request is sent, before any reply arrives.
		purchaseActivity.entrustButton.setEnabled(true);
	}
}
