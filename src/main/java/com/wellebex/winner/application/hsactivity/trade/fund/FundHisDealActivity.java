package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * History of fund deals between the chosen start and end dates.
 */
public class FundHisDealActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		// This is set after super.onWellebexCreate, unlike the list screens that set it before.
		listPosition = 7452;
		activityTitle =  "1-21-5-9";// 成交历史
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		TradeRequests.sendHistoryDealQuery(startDateEdit.getText().toString(),endDateEdit.getText().toString(),responseListener);
		return true;
	}
}
