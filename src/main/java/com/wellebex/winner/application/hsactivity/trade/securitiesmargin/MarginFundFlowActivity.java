/*
 * Lists fund flow records for a margin account within the chosen date range. It uses function 112
 * with listPosition 412 as the request id, so the list layout and the query stay tied to the same
 * number.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易 - 资金流水活动
 * 
 */
public class MarginFundFlowActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Both values are set before the base create, so its setup sees them.
		emptyMessage = "没有流水记录！";
		listPosition = 412;
		super.onWellebexCreate(savedInstanceState);
	}
	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		// listPosition is passed as the request's second argument; changing it changes the query
		// too.
		TableRow2 rp = new TableRow2(112,
				listPosition);
		rp.setValue("start_date", beginDate);
		rp.setValue("end_date", endDate);
		TradeRequests.sendBusinessDefault(rp,
				responseListener);
		return true;
	}
}
