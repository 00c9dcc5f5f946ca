/*
 * Lists the current day's bank transfer flow for the logged-in account. onWellebexCreate reads the
 * account type into flowType. requestData uses flowType to pick the request header and sender, and
 * sets the start and end dates to today as yyyyMMdd. onQueryResult takes the reply and reports a
 * nonzero return code as a toast. For function 501 or 1012 it decodes the body into a TableRow2
 * and shows it as the table.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SixInfoViewBsName;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class BankCurDayFlowActivity extends
		TradeListActivity<SixInfoViewBsName> {
	/**
	 * 日期格式化为 yyyyMMdd
	 */
	public static String formatDate(long dateTaken) {
		Date date = new Date(dateTaken);
		// The fields are read in the GMT+8 zone, so the day follows that zone and not the device's
		// zone.
		Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		cal.setTime(date);

		String m;
		// Calendar months are zero-based, hence the +1. Single digits get a leading zero, so month
		// 3 and day 5 become "03" and "05" after the four-digit year.
		int month = cal.get(Calendar.MONTH) + 1;
		if (month > 9) {
			m = Integer.toString(month);
		} else {
			m = "0" + month;
		}

		String d;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		if (day > 9) {
			d = Integer.toString(day);
		} else {
			d = "0" + day;
		}
		return new StringBuilder().append(cal.get(Calendar.YEAR)).append(m)
				.append(d).toString();
	}

	private int flowType = 1;

	/** 查询结果应答 */
	@Override
	protected final void onQueryResult(Message msg) {
		if (msg.obj == null
				|| !(msg.obj instanceof ResponseMessage)) {
			return;
		}
		dismissProgressDialog();
		ResponseMessage responseMsg = (ResponseMessage) msg.obj;
		int errorCode = responseMsg.getReturnCode();
		// Any nonzero return code counts as a failure: the server's error text is shown and the
		// table is left unchanged.
		if (errorCode != 0) {
			dismissProgressDialog();
			StringUtils.showToast(responseMsg.getErrorInfo());
			return;
		}
		int questionMessageNo = responseMsg.getFunctionId();
		byte[] result = responseMsg.getBody();
		dismissProgressDialog();

		if (result == null) {
			return;
		}
		TableRow2 data = new TableRow2(result);

		// Only replies for 501 and 1012 are displayed, the two functions that requestData sends.
		// Any other function id is ignored.
		switch (questionMessageNo) {
		case 501:
		case 1012:
			if (data.getRecords() != null) {
				showTableData(data);
				// An empty result still goes through showTableData, so the table is refreshed
				// before the toast appears.
				if (data.getRowCount() <= 0) {
					showToast("没有流水记录!");
				}
			}
			break;
		}

	}

	@Override
	protected final boolean requestData() {
		showProgressDialog();
		// Type 2 uses function 1012 through sendAlternateRequest. Types 1, 3 and 4 use function
		// 501 through sendRequest and differ only in the first TableRow2 argument.
		if (flowType == 2) {
			TableRow2 request = new TableRow2(111, 1012);
			// Using the same value for both dates limits the query to today.
			request.setValue("start_date", formatDate(System.currentTimeMillis()));
			request.setValue("end_date", formatDate(System.currentTimeMillis()));
			com.wellebex.winner.connection.TradeRequests.sendAlternateRequest(request, responseHandler);
		} else if (flowType == 1) {
			TableRow2 request = new TableRow2(103,
					501);
			request.setValue("start_date", formatDate(System.currentTimeMillis()));
			request.setValue("end_date", formatDate(System.currentTimeMillis()));
			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);
		} else if (flowType == 3) {
			TableRow2 request = new TableRow2(112,
					501);
			request.setValue("start_date", formatDate(System.currentTimeMillis()));
			request.setValue("end_date", formatDate(System.currentTimeMillis()));
			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);
		} else if (flowType == 4) {
			TableRow2 request = new TableRow2(18,
					501);
			request.setValue("start_date", formatDate(System.currentTimeMillis()));
			request.setValue("end_date", formatDate(System.currentTimeMillis()));
			com.wellebex.winner.connection.TradeRequests.sendRequest(request, responseHandler);
		}
		return true;
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		flowType = 1;
		// Without a current account, the default type 1 stays.
		if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount() != null)
			flowType = WinnerApplication.getInstance().getAccountStore().getCurrentAccount()
					.getAccountInfo().getType();
		setContentView(com.wellebex.stockwinner.hazq.R.layout.trade_stocklist_activity);
		super.onWellebexCreate(savedInstanceState);
		menuCode = "1-21-6-3";

	}

}
