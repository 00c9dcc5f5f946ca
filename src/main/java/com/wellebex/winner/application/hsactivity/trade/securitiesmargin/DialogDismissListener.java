/*
 * Dismisses the dialog it belongs to and does nothing else; it serves as the cancel action of the
 * repayment confirmation dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final XianJinHaiKuanActivity activity;

	DialogDismissListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(
			DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
