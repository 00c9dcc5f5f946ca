package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;

/**
 * Choosing a product tells the business, which fills in its code, term, rates and limits.
 */
final class BjhgVarietySelectedListener implements
		AdapterView.OnItemSelectedListener {
	final BjhgBuyEntrustView view;

	BjhgVarietySelectedListener(BjhgBuyEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View itemView, int position,
			long id) {
		view.setPanelMode(EntrustAction.ITEM_SELECTED);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {

	}

}
