/*
 * Dialog button handler for the corporate-action declaration screen; a click only dismisses the
 * dialog, leaving the form untouched and sending nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class CompanyActionCancelListener implements DialogInterface.OnClickListener {

	final HKCompanyActionDeclarationActivity activity;

	CompanyActionCancelListener(HKCompanyActionDeclarationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
