/*
 * Fund query screen that reuses STMoneyActivity and changes only the title and the refresh
 * request.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.STMoneyActivity;
import com.wellebex.winner.connection.TradeRequests;

public class MoneyActivity extends STMoneyActivity {
	/**
	 * 标题
	 */
	@Override
	public CharSequence getCustomeTitle() {
		return getResources().getString(R.string.rr_cxzj);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// Shows progress and sends the full fund-asset query to responseListener, then returns
		// true.
		showProgressDialog();
		TradeRequests.queryFundAssetAll(responseListener);
		return true;
	}

}
