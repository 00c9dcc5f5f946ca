/*
 * Queries historical trade records for the typed date range, with the title taken from the
 * activity id. A search_code extra, such as the one STChiCangActivity places on its search intent,
 * limits the query to that stock and resets the start date to three months back. Two activity ids
 * add query mode 2 and send with tag "1".
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

import java.util.Calendar;
import java.util.Date;

public class STHisBargainActivity extends TradeWithDateActivity {
	protected int functionId = 103;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		emptyMessage = "没有成交记录！";
		listPosition = 411;
		super.onWellebexCreate(savedInstanceState);
		activityTitle = this.getActivityId();
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();

		String code = this.getIntent().getStringExtra("search_code");

		TableRow2 packet = new TableRow2(functionId, listPosition);
		if (!TextUtils.isEmpty(code)) {
			packet.setField("stock_code", code);
			final long nowLong = System.currentTimeMillis();
			// 配置为 "0" 时从昨天算起
			String hisCount = WinnerApplication.getInstance()
					.getConfigStore().getString("trade_history_query_time_type");
			long toTime;
			// Config value "0" moves the reference point back one day (86400000 ms) before the
			// three months are subtracted.
			if (hisCount != null && hisCount.equals("0"))
				toTime = nowLong - 86400000L;
			else
				toTime = nowLong;
			Date myDate = new Date(toTime);
			Calendar cal = Calendar.getInstance();
			cal.setTime(myDate);
			cal.add(Calendar.MONTH, -3);
			// Builds yyyyMMdd. Calendar.MONTH is zero-based, so 1 is added, and a month of 3 or a
			// day of 5 is padded to "03" or "05".
			String dateStr = String.valueOf((cal.get(Calendar.YEAR)))
					+ (cal.get(Calendar.MONTH) + 1 > 9 ? String.valueOf(cal
							.get(Calendar.MONTH) + 1) : "0"
							+ (cal.get(Calendar.MONTH) + 1))
					+ (cal.get(Calendar.DATE) > 9 ? String.valueOf(cal
							.get(Calendar.DATE)) : "0"
							+ String.valueOf(cal.get(Calendar.DATE)));
			// Overwrites the start date the user typed whenever a search code is present; the end
			// date field is left as typed.
			startDateEdit.setText(dateStr);
		}

		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();

		packet.setField("start_date", beginDate);
		packet.setField("end_date", endDate);

		String tag = getActivityId();
		if (tag.equals("1-21-4-30") || tag.equals("1-21-9-1-13")) {
			packet.setField("query_mode", "2");
			TradeRequests.sendBusinessWithTag(packet, responseListener, "1");
		} else
			TradeRequests.sendBusinessWithTag(packet, responseListener, null);

		return true;
	}

}
