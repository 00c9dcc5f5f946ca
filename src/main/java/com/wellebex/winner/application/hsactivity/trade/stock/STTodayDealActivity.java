/*
 * Lists today's executed trades. Each refresh shows a progress dialog and sends a query whose
 * function id depends on the current account type. For two specific activity ids it also adds a
 * query mode and a tag.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 当日成交
 */
public class STTodayDealActivity extends TradeAbstractListActivity {

	/**
	 * Function id used for every account type except 3, which uses 112.
	 */
	private int functionId = 103;

	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TableRow2 request = null;
		int type = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
		if (type == 3) {
			request = new TableRow2(112, listPosition);
		} else {
			request = new TableRow2(functionId, listPosition);
		}
		String activityId = getActivityId();
		// Only activities "1-21-4-31" and "1-21-9-1-14" send query_mode "2" and tag the request
		// "1"; all others send it untagged.
		if (activityId.equals("1-21-4-31") || activityId.equals("1-21-9-1-14")) {
			request.setField("query_mode", "2");
			TradeRequests.sendWithTag(responseListener, request, "1");
		} else {
			TradeRequests.sendWithTag(responseListener, request, null);
		}

		return true;
	}


	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// listPosition, emptyMessage and the layout are all assigned before the base setup runs;
		// the title is set after it.
		listPosition = 402;
		emptyMessage = "当日没有成交！";
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);

		activityTitle = "1-21-4-10";
	}

}
