/*
 * Lists financing-eligible stocks through a margin query. It reuses the dated list screen but
 * hides its date inputs. The query still sends whatever text the hidden start and end fields hold.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;
import android.view.View;

import com.wellebex.api.comm.packet.trade.margin.FinancStockQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 融资融券交易
 * 
 */
public class FinancStocksActivity extends TradeWithDateActivity {

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		activityTitle = "1-21-9-2-6";
		super.onWellebexCreate(savedInstanceState);
		// listPosition is assigned after the base create, and the date inputs are hidden after
		// that.
		listPosition = 721;
		findViewById(R.id.date_input).setVisibility(View.GONE);
	}
	@Override
	protected final boolean queryByDate() {
		showProgressDialog();
		// The dates are read even though the inputs are hidden, so they carry the fields' default
		// text.
		String beginDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		FinancStockQuery rp = new FinancStockQuery();
		rp.setBeginDate(beginDate);
		rp.setEndDate(endDate);
		TradeRequests.sendMarginQuery(rp, responseListener);
		return true;
	}
}
