/*
 * Makes every click on its view call refresh2 on the given CreditFinanceObjectActivity, whichever
 * view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

final class CreditFinanceClickListener implements View.OnClickListener {

	final CreditFinanceObjectActivity activity;

	CreditFinanceClickListener(CreditFinanceObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refresh2();
	}
}
