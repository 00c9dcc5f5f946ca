package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * The clear button empties the whole form, code included, and tells the page.
 */
final class ClearCodeClickListener implements View.OnClickListener {
	final TradeNormalEntrustView view;

	ClearCodeClickListener(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.clear(true);
		if (view.listener != null) {
			view.listener.onReset();
		}
	}
}
