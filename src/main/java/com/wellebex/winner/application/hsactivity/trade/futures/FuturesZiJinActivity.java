/*
 * Shows futures fund information as a list. Creation sets the layout, list settings and page
 * title, then queries the fund, and showResultView renders the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ViewFactory;

public class FuturesZiJinActivity extends TradeAbstractListActivity {

	@Override
	protected final void showResultView(final TableRow2 mdata) {
		// Moves the table to row 0 before the info list is built from it.
		mdata.setPosition(0);
		setListAdapter(ViewFactory.buildInfoList(getApplicationContext(), mdata));
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		// Each call shows progress and sends a new fund query, including the call from
		// onWellebexCreate.
		showProgressDialog();
        TradeRequests.queryFuturesFund(responseListener);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.winner_detail_activity);
		listPosition = 1508;
		emptyMessage = "你没有资金信息！";
		activityTitle = "2-8-7";
		shouldRefreshOnResume();
	}
}
