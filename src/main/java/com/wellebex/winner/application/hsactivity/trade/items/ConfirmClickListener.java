package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.stockwinner.hazq.R;

/**
 * Choosing the repayment way: the automatic way needs no contract, any other way asks the page
 * to query the contracts.
 */
final class ConfirmClickListener implements AdapterView.OnItemSelectedListener {
	final TradeMarginEntrustView view;

	ConfirmClickListener(TradeMarginEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
		if (view.listener2 == null) {
			return;
		}
		Object item = parent.getSelectedItem();
		if (item != null && item.toString().equals(view.getResources().getString(R.string.rr_huan_kuan_fang_shi_auto))) {
			view.listener2.onQueryCancelled();
		} else {
			view.listener2.onQueryRequested();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
