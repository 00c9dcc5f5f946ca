/*
 * Lists the user's fund accounts using queryFundTradeList, with emptyMessage set to the no-account
 * text.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundUsersActivity extends TradeAbstractListActivity {
	@Override
	protected final boolean shouldRefreshOnResume() {
		// Shows progress, sends the query with its reply going to responseListener, and always
		// returns true.
		showProgressDialog();
		TradeRequests.queryFundTradeList(this.responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		this.setContentView(R.layout.trade_stocklist_activity);

		emptyMessage = "您没有基金账户！";
		// listPosition and emptyMessage are set before super.onWellebexCreate, which may read them.
		listPosition = 7414;
		super.onWellebexCreate(savedInstanceState);
		// activityTitle is set after the base setup, so base onWellebexCreate never sees this
		// value.
		activityTitle = "1-21-5-10";
	}
}
