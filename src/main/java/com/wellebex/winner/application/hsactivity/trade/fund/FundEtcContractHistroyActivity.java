package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Bundle;

import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class FundEtcContractHistroyActivity extends TradeWithDateActivity {
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		super.onWellebexCreate(savedInstanceState);
		// Set after super.onWellebexCreate, so anything the base class does in that method sees the
		// default values.
		functionId = 7453;
		menuCode = "1-21-15-4";
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// Sends the date text exactly as shown in the fields, with no check here.
		TradeRequests.sendDateRangeQuery(startDateEdit.getText().toString(),
				endDateEdit.getText().toString(), responseHandler);
		return true;

	}
}
