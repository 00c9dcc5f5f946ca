/*
 * Lists the result of the stock holder query. Each resume shows a progress dialog and asks
 * TradeRequests.queryStockHolder to answer on responseListener, and setup fixes list position 408
 * and the title id.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class STBondQueryActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean shouldRefreshOnResume() {
		this.showProgressDialog();
		TradeRequests.queryStockHolder(responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// The layout must be set before super.onWellebexCreate, which may look up list views in it.
		super.onWellebexCreate(savedInstanceState);
		// List position and title are set only after superclass setup, unlike the date-query
		// screens, which set the position first.
		listPosition = 408;
		activityTitle = "1-21-4-26-1";
	}

}
