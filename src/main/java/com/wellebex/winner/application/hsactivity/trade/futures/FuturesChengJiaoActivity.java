/*
 * Day's futures deals list. shouldRefreshOnResume shows progress, sends queryFuturesOrders to the
 * inherited responseListener and returns true. onWellebexCreate sets layout and title before super
 * and then sets listPosition.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 期货--当日成交
 */
public class FuturesChengJiaoActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TradeRequests.queryFuturesOrders(responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle state) {
		setContentView(R.layout.trade_stocklist_activity);
		// The title is set before super.onWellebexCreate so the base setup can read it.
		activityTitle = "2-8-6";
		super.onWellebexCreate(state);
		// 1506 is the list position used for the day's deals; queryFuturesOrders sends 1506.
		this.listPosition = 1506;
	}
}
