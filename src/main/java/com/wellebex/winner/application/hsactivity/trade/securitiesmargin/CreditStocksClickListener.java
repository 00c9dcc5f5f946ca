/*
 * Makes every click on its view call refresh2 on the given CreditStocksObjectActivity, whichever
 * view was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

final class CreditStocksClickListener implements View.OnClickListener {

	final CreditStocksObjectActivity activity;

	CreditStocksClickListener(
			CreditStocksObjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.refresh2();
	}
}
