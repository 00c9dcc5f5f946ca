package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

public class NewthridmarketConfirmSellActivity extends
		NewthridmarketConfirmBuySellActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Sets the extra before the parent reads the intent; without next_activity_id the parent
		// takes the trade type from it.
		getIntent().putExtra("tradeType", TradeType.IS);
		super.onWellebexCreate(savedInstanceState);
	}
}
