package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.fundref.ActionInRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradePagingListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * Lists records from an ActionInRequest in pages; this screen asks again each time it resumes.
 */
public class ConventionEntrustActivity extends TradePagingListActivity {

	/**
	 * Shows the progress dialog, sends the paged request and returns true. Replies go to the
	 * shared responseListener.
	 */
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		ActionInRequest packet = new ActionInRequest();
		addPagingParams(packet);
		TradeRequests.sendRequest(packet, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// Set before super.onWellebexCreate so the base setup already sees the position and layout.
		listPosition = 9018;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(icicle);
		// Assigned after super.onWellebexCreate, so any title the base sets there is replaced.
		activityTitle = "1-21-22-2-3";
	}
}
