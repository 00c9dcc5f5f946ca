/*
 * Button handler for the success dialog shown after a declaration; it clears the declaration form
 * through the callback's activity, then dismisses the dialog so a new declaration can be entered.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.content.DialogInterface;

final class CompanyActionSuccessListener implements DialogInterface.OnClickListener {

	final CompanyActionCallback callback;

	CompanyActionSuccessListener(CompanyActionCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		HKCompanyActionDeclarationActivity.clearInputs(callback.activity);
		dialog.dismiss();
	}
}
