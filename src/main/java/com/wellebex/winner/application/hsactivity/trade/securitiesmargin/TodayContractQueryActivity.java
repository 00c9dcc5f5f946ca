/*
 * Today's contract list. Each refresh sends a 112/28501 request with an empty query_type, and uses
 * today's date in GMT+8 as both the begin and the end date.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.connection.TradeRequests;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TodayContractQueryActivity extends TradeAbstractListActivity {
	
	@Override
	protected final boolean shouldRefreshOnResume() {
		showProgressDialog();
		TableRow2 com = new TableRow2(
				112, 28501);
		// An empty query_type is sent, so no contract state is selected.
		com.setParam("query_type", "");//合约状态
		com.setParam("begin_date", formatDate(System.currentTimeMillis()));//合约起始日期
		com.setParam("end_date", formatDate(System.currentTimeMillis()));//合约结束日期
		TradeRequests.sendRequest(com, responseListener, true);
		return true;
	}

	// 按东八区格式化为 yyyyMMdd
	private static String formatDate(long time) {
		Date date = new Date(time);
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
		c.setTime(date);
		// Calendar.MONTH counts from zero, so 1 is added.
		int month = (c.get(Calendar.MONTH) + 1);
		int day = c.get(Calendar.DAY_OF_MONTH);
		// Month and day are padded with a leading zero to two digits. For example, month 3 becomes
		// "03" and day 12 stays "12", so the result is the year followed by "0312".
		return new StringBuilder()
				.append(c.get(Calendar.YEAR))
				.append(month > 9 ? Integer.toString(month)
						: ("0" + month))
				.append(day > 9 ? Integer.toString(day) : ("0" + day))
				.toString();
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// This is set before the base create, together with the layout and title id.
		listPosition = 28501;
		setContentView(R.layout.trade_stocklist_activity);
		activityTitle = "1-21-9-5-14";
		super.onWellebexCreate(savedInstanceState);
	}

}
