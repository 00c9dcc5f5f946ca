/*
 * Forwards each click, with its view, to the activity's handleClick; nothing is decided here.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

/**
 * ETF 申购赎回的委托按钮：交给界面处理点击
 */
final class ShowResultRunnable implements View.OnClickListener {

	final ETFPurchaseRedemptActivity activity;

	ShowResultRunnable(ETFPurchaseRedemptActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.handleClick(view);
	}
}
