/*
 * Historical futures deals. queryByDate reads the begin and end text from the inherited date
 * fields, puts them into a TableRow2 built with 111 and 1507 and sends it to responseListener.
 * listPosition is set to the same 1507.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 功能 ：历史成交
 */
public class FuturesLiShiChengjiaoActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle state) {
		activityTitle = "2-8-10";
		super.onWellebexCreate(state);
		// Set after super.onWellebexCreate, so it overrides any value set during base setup.
		this.listPosition = 1507;
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// Text is sent as typed, with no format check.
		String begin = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();
		TableRow2 askPacket = new TableRow2(111, 1507);
		askPacket.setField("begin_date", begin);
		askPacket.setField("end_date", end);
		// 查询业务
		TradeRequests.sendPacket(askPacket, responseListener);
		return true;
	}
}
