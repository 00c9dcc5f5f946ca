/*
 * Queries fund flow records for the typed date range with function 103 for every account type.
 * Only the two dates are sent, through sendBusiness, and the response goes to responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.connection.TradeRequests;

public class STFundFlowActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		emptyMessage = "没有流水记录！";
		listPosition = 412;
		super.onWellebexCreate(savedInstanceState);
		activityTitle = "1-21-4-8";
	}

	@Override
	protected final boolean queryByDate() {
		this.showProgressDialog();

		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		TableRow2 packet = new TableRow2(103,
				listPosition);
		packet.setField("start_date", beginDate);
		packet.setField("end_date", endDate);
		TradeRequests.sendBusiness(responseListener, packet);
		return true;
	}
}
