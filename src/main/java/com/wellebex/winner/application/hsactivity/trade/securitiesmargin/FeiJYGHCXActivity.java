/*
 * Queries non-trade transfers for a margin account without a date range: the date inputs are
 * hidden, and the request is sent with no dates.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.api.comm.packet.trade.margin.CollateralTransferQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易 - 非交易过户查询
 * 
 */
public class FeiJYGHCXActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// Unlike most screens here, both the title and listPosition are set before the base
		// create, so the base setup sees 713.
		activityTitle = "1-21-9-4-5";
		listPosition = 713;
		super.onWellebexCreate(savedInstanceState);
		ViewGroup dateInputView = (ViewGroup) findViewById(R.id.date_input);
		// 不显示日期
		dateInputView.setVisibility(View.GONE);
	}

	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// No dates are set on the query, which matches the hidden date inputs.
		CollateralTransferQuery rp = new CollateralTransferQuery();
		TradeRequests.sendBusinessDefault(rp, responseListener);
		return true;
	}
}
