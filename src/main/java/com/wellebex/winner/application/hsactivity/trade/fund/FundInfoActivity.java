/*
 * Shows basic fund information as a paged list, requested again on every resume.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundInfoActivity extends TradePagingListActivity  {

	@Override
	public void onWellebexCreate(Bundle icicle) {

		setContentView(R.layout.trade_stocklist_activity);
		// Set before super.onWellebexCreate, as in the other list screens here.
		listPosition = 7413;
		activityTitle = "1-21-5-11";// 基础查询
		super.onWellebexCreate(icicle);
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TableRow2 queryRequest = new TableRow2(
				103, 7413);
		
		// addPagingParams fills in the paging fields of the request before it is sent.
		addPagingParams(queryRequest);
		TradeRequests.sendRequest(queryRequest, responseListener, true);
		return true;
	}
}
