package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

/**
 * Limit sell variant; sets entrust property "d" and its label after the parent's setup.
 */
public class ShareTransferLimitSellPage extends NewthridmarketFixPriceSellPage {

	public ShareTransferLimitSellPage(Context context) {
		super(context);
	}

	@Override
	protected final void initViews() {
		super.initViews();
		// Assigns the field after the parent already passed the old value to the
		// entrust view.
		businessCode = "d";
		directionLabel = "限价卖出";
	}
}
