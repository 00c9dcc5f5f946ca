/*
 * A trade query screen for financing debit details. It picks unfinished or finished positions
 * once, at creation. It hides the date range when config disables it. On each query it shows a
 * progress dialog and sends a FinanceDebitDetailPacket with that query type, and with the dates
 * only when enabled, to the inherited response handler.
 */
package com.wellebex.winner.trade.bus.margin;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.sdk.comm.packet.trade.margin.FinanceDebitDetailPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.stock.TradeWithDateActivity;
import com.wellebex.winner.connection.TradeRequests;

public class CreditFinanceObjectFinishDetailsActivity extends
		TradeWithDateActivity {
	
	private boolean detailFlag = false;
	
	/**
	 * Config value 1 enables date filtering; 0 or any other value disables it.
	 */
	private static boolean isMoneyDebitDetailEnabled() {
		int configValue = WinnerApplication.getInstance().getConfigStore().getInt("margin_moneydebit_detail");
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
		detailFlag = getIntent().getBooleanExtra("rzwlj", "1-21-9-2-9".equals(getIntent().getStringExtra("activity_id")));
		// menuCode is set before super.onWellebexCreate so the parent setup sees it.
		this.menuCode = "1-21-9-2-5";
		super.onWellebexCreate(savedInstanceState);
		this.functionId = 720;
		// This uses the same config check as queryByDate, so a hidden date input always goes with
		// a packet that carries no dates.
		if(!isMoneyDebitDetailEnabled()){
			((ViewGroup)findViewById(R.id.date_input)).setVisibility(View.GONE);
		}
	}
	
	@Override
	protected boolean queryByDate() {
		showProgressDialog();
		String startDate = startDateEdit.getText().toString();
		String endDate = endDateEdit.getText().toString();
		FinanceDebitDetailPacket financeDebitDetailPacket = new FinanceDebitDetailPacket();
		// The date fields are read in every case but are put into the packet only when the config
		// enables them.
		if(isMoneyDebitDetailEnabled()){
			financeDebitDetailPacket.setStartDate(startDate);
			financeDebitDetailPacket.setEndDate(endDate);
		}
		if (detailFlag) {
			
			financeDebitDetailPacket.setQueryType("0");
		} else {
			financeDebitDetailPacket.setQueryType("1");
		}
		TradeRequests.sendBusinessDefault(financeDebitDetailPacket, responseHandler);
		// Always reports the query as sent; the result arrives later through responseHandler.
		return true;
	}
}
