/*
 * Handles the confirm button of the subscription dialog. It dismisses the dialog, shows progress
 * and sends the subscription for the stored code and amount.
 */
package com.wellebex.winner.application.hsactivity.trade.loffund;

import android.content.DialogInterface;

/**
 * 认购确认框“确定”按钮的监听
*/
final class LofFundSubscribeConfirmListener implements DialogInterface.OnClickListener {

	final LofFundSubscribeActivity subscribeActivity;
	final String code;
	final String amount;
	final String extra;

	LofFundSubscribeConfirmListener(LofFundSubscribeActivity activity, String code,
			String amount, String extra) {
		subscribeActivity = activity;
		this.code = code;
		this.amount = amount;
		this.extra = extra;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		subscribeActivity.showProgressDialog();
		subscribeActivity.sendSubscribeRequest(code, amount);
		// The button is re-enabled right after the request is sent, before any reply arrives.
		subscribeActivity.entrustButton.setEnabled(true);
	}
}
