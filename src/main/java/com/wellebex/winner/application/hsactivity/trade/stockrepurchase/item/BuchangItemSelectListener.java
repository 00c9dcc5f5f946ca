package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.AdapterView;

/**
 * Top-up mode spinner. It offers the single mode "质押补仓", which the page reads at submit time,
 * so a selection needs no further work here.
 */
final class BuchangItemSelectListener implements AdapterView.OnItemSelectedListener {
	final RepurchaseBuchangView view;

	BuchangItemSelectListener(final RepurchaseBuchangView buchangView) {
		this.view = buchangView;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
