/*
 * Lists the client's fund share holdings, reloading them on every resume.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundLotActivity extends TradeAbstractListActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {

		setContentView(R.layout.trade_stocklist_activity);
		emptyMessage = "您没有基金份额！";
		// listPosition is set before super.onWellebexCreate, as in FundInfoActivity.
		listPosition = 7411;
		activityTitle = "1-21-5-6";// 份额查询
		super.onWellebexCreate(icicle);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TradeRequests.sendFundDetailQuery(null, responseListener);
		return true;
	}

}
