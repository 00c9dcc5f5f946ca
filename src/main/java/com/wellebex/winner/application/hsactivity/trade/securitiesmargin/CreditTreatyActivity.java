package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券-信用合约
 * 
 */
public class CreditTreatyActivity extends TradeAbstractListActivity {
	/**
	 * The layout must be set before the base onWellebexCreate runs. listPosition is assigned only
	 * after it, so the base setup sees its own value.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		activityTitle = "1-21-9-5-3";
		super.onWellebexCreate(savedInstanceState);
		listPosition = 731;
	}

	/**
	 * Every resume re-queries function 731 under type 112. The progress dialog stays up until
	 * responseListener gets the reply.
	 */
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TableRow2 rp = new TableRow2(112, 731);
		TradeRequests.sendRequest(rp, responseListener, true);
		return true;
	}
}
