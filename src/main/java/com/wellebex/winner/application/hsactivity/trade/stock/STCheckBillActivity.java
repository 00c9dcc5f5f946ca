/*
 * Queries statement records for the date range typed in the inherited date fields, with delivery
 * type 1, and sends them through sendQueryRequest to responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

public class STCheckBillActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		emptyMessage = "没有对账单记录！";
		listPosition = 308;
		super.onWellebexCreate(savedInstanceState);
		activityTitle = "1-21-4-16";
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();

		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		int functionID = 103;
		// Uses function 112 when the current account is of business type 3 and 103 otherwise. The
		// current account must be non-null here, since it is not checked first.
		if (WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount().isBusinessType3())
			functionID = 112;

		// 308 is hardcoded and equals the listPosition set in onWellebexCreate; change both
		// together.
		TableRow2 packet = new TableRow2(functionID, 308);
		packet.setField("start_date", beginDate);
		packet.setField("end_date", endDate);
		packet.setField("deliver_type", "1");

		TradeRequests.sendQueryRequest(packet, responseListener);

		return true;
	}

}
