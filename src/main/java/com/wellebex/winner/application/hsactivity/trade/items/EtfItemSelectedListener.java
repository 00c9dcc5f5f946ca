/*
 * Spinner listener that, on every item pick, tells the view's callback the code changed by passing
 * an empty string; losing the selection does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

final class EtfItemSelectedListener implements AdapterView.OnItemSelectedListener {
	final TradeETFAbstractView view;

	EtfItemSelectedListener(TradeETFAbstractView view) {
		this.view = view;
	}

	public final void onItemSelected(AdapterView<?> adapterView, View selectedView, int position, long id) {
		if (this.view.callback != null) {
			this.view.callback.onCodeChanged("");
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterView) {
	}
}
