package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * History of fund purchase applications between the chosen start and end dates.
 */
public class FundHisApplyActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		// This is set after super.onWellebexCreate, so anything the base class reads there does not
		// see 7450.
		listPosition = 7450;
		activityTitle = "1-21-5-8";// 申购历史
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		TradeRequests.sendHistoryQuery(startDateEdit.getText().toString(),
				endDateEdit.getText().toString(), responseListener);
		return true;
	}
}
