/*
 * Shows the contracts signed on the current day as a plain list, reloading it each time the screen
 * resumes.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundEtcContractTodayActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		// Passes true to the status query, where the signing screen passes false.
		TradeRequests.sendFundStatusQuery(true, responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.trade_stocklist_activity);

		// This is set before super.onWellebexCreate, which may read it while building the screen.
		listPosition = 7439;
		super.onWellebexCreate(icicle);
		activityTitle = "1-21-15-3";// 当日签署
	}

}
