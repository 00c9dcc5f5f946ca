/*
 * Lists past entrusts for a date range: queryByDate takes the start and end texts from the
 * inherited date fields and sends them in one date-range query, with the reply handled by the
 * shared responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.os.Bundle;

import com.wellebex.a.c.a.a.k.fundref.DateRangeQueryRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class ConventionHisEntrustActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
		// Set before super.onWellebexCreate so the base setup already sees the position and layout.
		listPosition = 9090;
		setContentView(R.layout.trade_stocklist_activity);
		super.onWellebexCreate(icicle);
		activityTitle = "1-21-22-2-9";
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// Both dates are read as plain field text at query time and passed on unchanged.
		String start = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();
		DateRangeQueryRequest packet = new DateRangeQueryRequest();
		packet.setBeginDate(start);
		packet.setEndDate(end);
		TradeRequests.sendRequest(packet, responseListener, true);
		return false;
	}
}
