package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing another shareholder account on the redemption form asks again how much can be redeemed.
 */
final class ShuhuiSpinnerListener implements AdapterView.OnItemSelectedListener {
	final TradeETFshuhuiView view;

	ShuhuiSpinnerListener(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
		view.queryRedeemAmount();
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
