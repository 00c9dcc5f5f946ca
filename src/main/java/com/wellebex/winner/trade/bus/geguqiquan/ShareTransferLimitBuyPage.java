/*
 * Limit buy variant of the fixed-price buy page that switches the business code to "d" and
 * relabels the direction.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

public class ShareTransferLimitBuyPage extends NewthridmarketFixPricePage {

	public ShareTransferLimitBuyPage(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		// Set before super.initViews so the parent passes "d" to the entrust view and later orders
		// carry it.
		businessCode = "d";
		directionLabel = "限价买入";
		super.initViews();
	}
}
