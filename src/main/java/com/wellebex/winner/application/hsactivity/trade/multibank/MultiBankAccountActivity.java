/*
 * Shows the signed bank-account list. It uses the shared trade list screen, configured with list
 * position 9602, an empty-data message and the title id 1-21-7-1.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 签约账户查询
*/
public class MultiBankAccountActivity extends TradeAbstractListActivity {

	@Override
	protected final boolean shouldRefreshOnResume() {
		// Sends the default query, whose reply goes to responseListener, each time the base class
		// asks for a refresh. It always returns true.
		TradeRequests.sendWinnerDefault(this.responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Set before super.onWellebexCreate, which presumably reads these fields.
		listPosition = 9602;
		emptyMessage = "无账户数据！";

		setContentView(R.layout.trade_stocklist_activity);
		activityTitle = "1-21-7-1";
		
		super.onWellebexCreate(savedInstanceState);
	}
}
