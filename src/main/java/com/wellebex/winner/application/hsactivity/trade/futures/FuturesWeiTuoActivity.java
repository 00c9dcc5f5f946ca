/*
 * Lists futures holdings, and uses a static flag so the holdings query runs only on the first
 * resume after creation.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FuturesWeiTuoActivity extends TradeAbstractListActivity {
	/**
	 * Static, so it is shared by all instances; onWellebexCreate sets it and onResume uses it up.
	 */
	public static boolean needRefresh = false;
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
		activityTitle = "2-8-5";
		super.onWellebexCreate(savedInstanceState);
		
		needRefresh = true;

		listPosition = 1504;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (needRefresh) {
			shouldRefreshOnResume();
			needRefresh = false;
		}
	}
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TradeRequests.queryFuturesHoldings(responseListener);
		return true;
	}
}
