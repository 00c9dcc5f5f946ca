/*
 * Lists today's orders; every refresh shows a progress dialog and sends the today-orders query.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 当日委托
 */
public class STTodayEntrustActivity extends TradeAbstractListActivity {
	
	@Override
	protected boolean shouldRefreshOnResume() {
		showProgressDialog();
		TradeRequests.queryTodayOrders(responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// listPosition is set before super.onWellebexCreate, and the title after it.
		listPosition = 401;

		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);

		activityTitle = "1-21-4-9";
	}

	@Override
	protected void onResume() {
		super.onResume();
		// After the base resume, an extra refresh is sent only when ClientSession.consumeFlag()
		// returns true; otherwise resuming adds no request here.
		if (ClientSession.consumeFlag()) {
			shouldRefreshOnResume();
		}
	}

}
