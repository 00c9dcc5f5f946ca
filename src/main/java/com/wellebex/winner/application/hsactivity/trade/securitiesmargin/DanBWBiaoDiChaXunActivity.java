/*
 * Lists the securities that can be pledged as margin collateral, one page at a time. On each
 * resume it sends a collateral target query with the inherited paging parameters.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.api.comm.packet.trade.margin.MarginTargetQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 担保物 - 标的证券查询
 * 
 */
public class DanBWBiaoDiChaXunActivity extends TradePagingListActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before the base create; listPosition 714 is assigned after it.
		setContentView(R.layout.trade_stocklist_activity);
		activityTitle = "1-21-9-4-4";
		super.onWellebexCreate(savedInstanceState);
		listPosition = 714;
	}

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		// addPagingParams must run before sending so that the request carries the current page.
		MarginTargetQuery rp = new MarginTargetQuery();
		addPagingParams(rp);
		TradeRequests.sendRequest(rp, responseListener, true);
		return true;
	}

}
