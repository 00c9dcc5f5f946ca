/*
 * Historical futures orders. queryByDate copies the begin and end field text into a TableRow2
 * built with 111 and 1505 and sends it with sendBusiness. listPosition is set to the same 1505
 * after base setup.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.os.Bundle;
import android.os.Handler;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 功能 ：历史委托
 */
public class FuturesLiShiWeiTuoActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle state) {
		activityTitle = "2-8-9";
		super.onWellebexCreate(state);
		// Assigned after super.onWellebexCreate, so it is the value in force afterwards.
		this.listPosition = 1505;
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		String begin = startDateEdit.getText().toString();
		String end = endDateEdit.getText().toString();
		TableRow2 askPacket = new TableRow2(111, 1505);
		askPacket.setField("begin_date", begin);
		askPacket.setField("end_date", end);
		// responseListener must be a Handler at runtime, or the cast throws ClassCastException.
		TradeRequests.sendBusiness((Handler) responseListener, askPacket);
		return true;
	}
}
