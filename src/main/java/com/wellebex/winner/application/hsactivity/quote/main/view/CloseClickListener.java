/*
 * On click, finishes the activity that hosts the stock view; the view's context must be an
 * Activity for the cast to succeed.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.app.Activity;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {

	final QuoteObjectStockView view;

	CloseClickListener(QuoteObjectStockView stockView) {
		this.view = stockView;
	}

	public final void onClick(View view) {
		((Activity) this.view.getContext()).finish();
	}
}
