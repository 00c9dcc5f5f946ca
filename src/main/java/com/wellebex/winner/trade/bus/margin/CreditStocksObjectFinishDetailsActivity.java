/*
 * A trade query screen for securities debit details. It picks unfinished or finished positions
 * once, at creation. It hides the date range when config disables it. On each query it shows a
 * progress dialog and sends a StockDebitDetailPacket with that query type, and with the dates only
 * when enabled, to the inherited response handler.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.packet.trade.margin.StockDebitDetailPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditStocksObjectFinishDetailsActivity extends TradeWithDateActivity {
	
	private boolean detailFlag = false;
	
	/**
	 * Config value 1 enables date filtering; 0 or any other value disables it.
	 */
	private static boolean isStockDebitDetailEnabled() {
		int configValue = WinnerApplication.getInstance().getConfigStore().getInt("margin_stockdebit_detail");
		switch (configValue) {
		case 1:
			return true;
		case 0:
			return false;
		default:
			return false;
		}
	}
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stocklist_activity);
		// Without the extra, the menu id tells the unfinished positions (query type "0") from the finished ones ("1").
		detailFlag = getIntent().getBooleanExtra("rqwlj", "1-21-9-3-10".equals(getIntent().getStringExtra("activity_id")));
		// menuCode is set before super.onWellebexCreate so the parent setup sees it, while
		// functionId follows the parent setup.
		this.menuCode = "1-21-9-3-5";
		super.onWellebexCreate(savedInstanceState);
		this.functionId = 706;
		if(!isStockDebitDetailEnabled()){
			((ViewGroup)findViewById(R.id.date_input)).setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean queryByDate() {
		showProgressDialog();
		StockDebitDetailPacket detailPacket = null;
		String startDate = this.startDateEdit.getText().toString();
		String endDate = this.endDateEdit.getText().toString();
		detailPacket = new StockDebitDetailPacket();
		if(isStockDebitDetailEnabled()){
			detailPacket.setStartDate(startDate);
			// The start date is written twice, through setStartDate and as the raw "begin_date"
			// field, both with the same text.
			detailPacket.setField("begin_date", startDate);
			detailPacket.setEndDate(endDate);
		}
		if (detailFlag) {
			detailPacket.setQueryType("0");
		} else {
			detailPacket.setQueryType("1");
		}
		// This screen sends with sendBusinessDefaultD, unlike the financing screen.
		TradeRequests.sendBusinessDefaultD(detailPacket, responseHandler);
		// Always reports the query as sent; the result arrives later through responseHandler.
		return true;
	}

}
