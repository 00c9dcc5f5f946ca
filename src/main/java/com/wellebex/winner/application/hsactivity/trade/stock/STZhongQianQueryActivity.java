/*
 * Queries allotment records between the start and end dates typed in the two date fields. The
 * function id follows the account type: 3 gives 112, 2 gives 111 and anything else 103. With no
 * current account the type is taken as 1, so 103 is used.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

/**
 * title:中签查询
 */
public class STZhongQianQueryActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		emptyMessage = "没有中签记录！";
		setContentView(R.layout.trade_stock_zhongqian_activity);
		super.onWellebexCreate(savedInstanceState);
		listPosition = 414;
		activityTitle = "1-21-4-14";
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		
		// The date texts are sent as typed, with no parsing or range check here.
		String start = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();

		int fundID = 103;
		int sockType;
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null) {
			sockType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountInfo().getType();
		} else {
			sockType = 1;
		}
		if (sockType == 3) {
			fundID = 112;
		} else if (sockType == 2) {
			fundID = 111;
		}
		TableRow2 request = new TableRow2(fundID, listPosition);
		request.setField("start_date", start);
		request.setField("end_date", end);

		// The request goes out through sendRequest with the flag set to true, unlike the tagged
		// sends on the other list screens.
		TradeRequests.sendRequest(request, responseListener, true);

		return true;
	}
}
