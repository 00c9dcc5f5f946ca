/*
 * Handles the confirm button of the redeem dialog. It dismisses the dialog, shows progress and
 * sends the redemption for the stored code and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * 赎回确认框“确定”按钮的监听
*/
final class LofFundRedeemConfirmListener implements DialogInterface.OnClickListener {

	final LofFundRedeemActivity redeemActivity;
	final String code;
	final String amount;
	final String extra;

	LofFundRedeemConfirmListener(
			LofFundRedeemActivity redeemActivity, String code, String amount,
			String extra) {
		this.redeemActivity = redeemActivity;
		this.code = code;
		this.amount = amount;
		this.extra = extra;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		this.redeemActivity.showProgressDialog();
		this.redeemActivity.sendRedeemRequest(this.code, this.amount);
		// The button is re-enabled right after the request is sent, before any reply arrives.
		this.redeemActivity.entrustButton.setEnabled(true);
	}
}
