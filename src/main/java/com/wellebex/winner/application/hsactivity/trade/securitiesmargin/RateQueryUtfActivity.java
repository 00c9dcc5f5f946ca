/*
 * Rate list for request 28502. requestData shows progress and sends a 112/28502 TableRow2, and the
 * inherited list shows the rows as SixTradeView items.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.SixTradeView;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeListActivity;
import com.wellebex.winner.connection.TradeRequests;

public class RateQueryUtfActivity extends TradeListActivity<SixTradeView> {

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		TableRow2 com = new TableRow2(
				112, 28502);
		TradeRequests.sendRequest(com, responseListener, true);
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		listPosition = 28502;
		setContentView(R.layout.trade_stocklist_activity);
		// The list view is set up before the base create: text filtering is off, and focus is
		// requested in both normal and touch modes.
		getListView().setOnCreateContextMenuListener(this);
		getListView().setTextFilterEnabled(false);
		getListView().requestFocus();
		getListView().requestFocusFromTouch();
		
		super.onWellebexCreate(savedInstanceState);
		// This is assigned after the base create, so the base create does not see this title id.
		activityTitle = "1-21-9-5-15";
	}
}
