package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

public class NewthridmarketConfirmSellActivity extends
		NewthridmarketConfirmBuySellActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Sets the extra before the parent reads the intent; the parent derives the trade type
		// only from next_activity_id, so this extra does not change it.
		getIntent().putExtra("tradeType", TradeType.IS);
		super.onWellebexCreate(savedInstanceState);
	}
}
