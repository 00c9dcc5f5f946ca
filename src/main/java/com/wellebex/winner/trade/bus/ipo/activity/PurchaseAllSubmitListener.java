/*
 * Forwards a tap on the one-tap purchase button to the activity's submitPurchase; the view that
 * was tapped is ignored.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.view.View;

/**
 * 
 * 一键申购按钮监听
 *
 */
final class PurchaseAllSubmitListener implements View.OnClickListener {
	
	final PurchaseAllActivity activity;

	PurchaseAllSubmitListener(PurchaseAllActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.submitPurchase();
	}
}
