package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.fundref.FundAccountRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Lists records from a FundAccountRequest in pages; this screen asks again each time it resumes.
 */
public class ConventionContractActivity extends TradePagingListActivity {

	/**
	 * Shows the progress dialog, sends the paged request and returns true. Replies go to the
	 * shared responseListener.
	 */
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		FundAccountRequest packet = new FundAccountRequest();
		addPagingParams(packet);
		TradeRequests.sendRequest(packet, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// Set before super.onWellebexCreate so the base setup already sees the position and layout.
		listPosition = 9019;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(icicle);
		// Assigned after super.onWellebexCreate, so any title the base sets there is replaced.
		activityTitle = "1-21-22-2-8";
	}
}
