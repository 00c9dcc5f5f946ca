/*
 * Dated fund-flow list. Create sets the layout and title id, runs the base create, then sets
 * listPosition to 412. queryByDate sends a 112/412 request with the start and end dates taken from
 * the two date fields.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 资金流水
 */
public class MoneyFlowActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Set before the base create so the base sees this title id.
		activityTitle = "1-21-9-5-16";
		super.onWellebexCreate(savedInstanceState);
		listPosition = 412;
	}

	@Override
	protected final boolean queryByDate() {
		// The dates are sent as typed, with no format check in this method.
		String fromDate = startDateEdit.getText().toString();
		String toDate = endDateEdit.getText().toString();
		TableRow2 com = new TableRow2(
				112, 412);
		com.setParam("start_date", fromDate);
		com.setParam("end_date", toDate);
		TradeRequests.sendRequest(com, responseListener, true);
		// Unlike the other queries here, this returns false and shows no progress dialog before
		// sending.
		return false;
	}
}
