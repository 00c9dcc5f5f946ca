/*
 * Queries bank transfer flow over the date range typed into the start and end fields.
 * onWellebexCreate reads the account type and sets menuCode and functionId before the superclass
 * setup runs: 1012 for type 2, otherwise 418. queryByDate then builds the matching TableRow2 from
 * the two date strings and sends it.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;

public class BankHisFlowActivity extends TradeWithDateActivity {
	private int flowType = 1;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Type 1 is the default when no current account exists.
		flowType = 1;
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null)
			flowType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
					.getAccountInfo().getType();
		if(flowType == 2){
			menuCode = "2-8-12";
			functionId = 1012;
		}else{
			menuCode = "1-21-6-5";
			functionId = 418;
		}
		
		// This call comes last so that menuCode and functionId are already set when the superclass
		// setup runs.
		super.onWellebexCreate(savedInstanceState);
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// The dates are sent as typed, with no format check here.
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		if(flowType==2){
			TableRow2 request = new TableRow2(111, 1012);
			request.setValue("start_date", startDate);
			// The 1012 request carries the start date under two keys. The other types send only
			// start_date.
			request.setValue("begin_date", startDate);
			request.setValue("end_date", endDate);
			com.wellebex.winner.connection.TradeRequests.sendAlternateRequest(request, responseHandler);
		}else if (flowType == 1) {
			TableRow2 request = new TableRow2(103,
					418);
			request.setValue("start_date", startDate);
			request.setValue("end_date", endDate);

			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);
		} else if (flowType == 3) {
			TableRow2 request = new TableRow2(112,
					418);
			request.setValue("start_date", startDate);
			request.setValue("end_date", endDate);
			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);

		} else if (flowType == 4) {
			TableRow2 request = new TableRow2(18,
					418);
			request.setValue("start_date", startDate);
			request.setValue("end_date", endDate);
			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);
		}

		return true;
	}

}
