/*
 * Click listener whose onClick does nothing, so clicks on the view it is attached to have no
 * effect.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {

	EmptyClickListener(QuoteObjectStockView stockView) {
		this.view = stockView;
	}

	public final void onClick(View view) {
	}

	final QuoteObjectStockView view;
}
