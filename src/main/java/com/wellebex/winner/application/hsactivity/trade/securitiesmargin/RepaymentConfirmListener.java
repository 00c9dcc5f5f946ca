/*
 * Positive-button handler of the repayment confirmation dialog. It dismisses the dialog first,
 * then calls submitRepayment, which shows a progress dialog and sends the repayment request.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class RepaymentConfirmListener implements
		DialogInterface.OnClickListener {

	final XianJinHaiKuanActivity activity;

	RepaymentConfirmListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		activity.submitRepayment();
	}
}
