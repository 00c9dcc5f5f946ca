/*
 * Delegates each click to the activity's submit method; the clicked view is not used.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * 债转股的确定按钮：提交
 */
final class OpenAccountClickListener implements View.OnClickListener {

	final BondToStockActivity activity;

	OpenAccountClickListener(BondToStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submit();
	}
}
